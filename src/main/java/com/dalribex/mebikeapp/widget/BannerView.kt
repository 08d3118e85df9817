/*
 * Feeds a list of BannerData into the carousel pager base class. initData copies the list, calls
 * releaseHandler and installs a fresh adapter. startPlay and stopPlay forward to the base class's
 * auto-scroll. Each page is a cropped ImageView loaded from the banner's image URL, and a click on
 * it opens the banner's link when it has one.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.dalribex.mebikeapp.data.response.shopping.BannerData
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ActivityNavigator

/**
 * Carousel of banner pictures; tapping a picture opens its page.
 */
class BannerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : CarouselViewPager(context, attributeSet) {

    /**
     * The adapter's own list, so later changes to the caller's list do not reach the pages.
     */
    private val banners = ArrayList<BannerData>()

    fun initData(list: List<BannerData>) {
        banners.clear()
        banners.addAll(list)
        releaseHandler()
        // A new adapter is built on every call, so the pager drops the pages of the previous list.
        adapter = BannerAdapter()
    }

    fun startPlay() {
        resumeAutoScroll()
    }

    fun stopPlay() {
        pauseAutoScroll()
    }

    private inner class BannerAdapter : PagerAdapter() {
        // Two or more banners loop endlessly; the page maps back to a banner by modulo.
        override fun getCount(): Int = if (banners.size > 1) Int.MAX_VALUE else banners.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Example: with 3 banners, page 7 shows banner 1. An empty list makes getCount return
            // 0, so this modulo never runs with size 0.
            val banner = banners[position % banners.size]
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.load(imageView, banner.imgUrl)
            imageView.setOnClickListener {
                // A banner without a link stays tappable but does nothing.
                if (!banner.hrefUrl.isNullOrEmpty()) {
                    ActivityNavigator.openWebPage(context, "", banner.hrefUrl)
                }
            }
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
