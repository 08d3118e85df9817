/*
 * Feeds a ViewPager one page per entry of picList. instantiateItem inflates a layout that holds a
 * zoomable PhotoView, has ImageLoader load that entry into it, adds the layout to the container
 * and returns the layout itself as the page key. Because the key is the view, isViewFromObject is
 * a plain equality test and destroyItem can remove the key directly.
 */
package com.dalribex.mebikeapp.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.luck.picture.lib.photoview.PhotoView

class PicturePagerAdapter(
    private var context: Context?,
    private var picList: ArrayList<String>
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is always the layout returned by instantiateItem, so the cast to View holds.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return picList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A missing context is taken from the container, so a page is still built
        // and returned.
        if (context == null) {
            context = container.context
        }
        val relativeLayout =
            LayoutInflater.from(container.context).inflate(R.layout.item_pic_how, null) as RelativeLayout
        val picShowIV = relativeLayout.findViewById<PhotoView>(R.id.picShowIv)
        ImageLoader.display(picShowIV, picList[position])
        container.addView(relativeLayout)
        return relativeLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
