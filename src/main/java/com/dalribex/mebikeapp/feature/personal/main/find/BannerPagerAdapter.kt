/*
 * Pages a ViewPager through banner notices, each page an inflated image that opens the notice's
 * web page when tapped. With two or more notices getCount reports Integer.MAX_VALUE so the pager
 * can keep scrolling, and every page position is folded back onto the list with position % size.
 */
package com.dalribex.mebikeapp.feature.personal.main.find

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.data.response.personal_main.FindResponse
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.DensityUtils

class BannerPagerAdapter(val activity: Activity, val notices: ArrayList<FindResponse.DataBean.NoticesBean>) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getCount(): Int {
        // Zero or one notice gives an exact count, so a single banner does not loop.
        return if (notices.size == 0) {
            0
        } else if (notices.size == 1) {
            1
        } else {
            Integer.MAX_VALUE
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Relies on the banner layout's root being a ConstraintLayout; another root type makes
        // this cast throw.
        container.removeView(obj as ConstraintLayout)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.find_banner_layout, null)
        val pictureImageView = view.findViewById<ImageView>(R.id.pictureImageView)
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // For example, with three notices, position 7 opens notice 7 % 3 = 1.
                ActivityNavigator.openWebPage(activity, notices[position % notices.size].noticeTitle, notices[position % notices.size].hrefUrl)
            }
        })
        if (!CollectionUtils.isEmpty(notices)) {
            ImageLoader.loadRoundedImage(activity, pictureImageView, notices[position % notices.size].imgUrl, DensityUtils.dp2px(activity, 2.5f).toFloat(), R.mipmap.pic_holder_ads)
        }
        container.addView(view)
        return view
    }
}
