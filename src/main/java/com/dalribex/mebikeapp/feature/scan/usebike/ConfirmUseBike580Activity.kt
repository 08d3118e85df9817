/*
 * Shows a two-page confirm screen: a ViewPager holds a share fragment and an exclusive fragment,
 * and a MagicIndicator tab strip with two titles is bound to it. onCreateContent builds the pages,
 * fills the bike info from BikeState, then builds the tab strip through showGpsSettingsDialog.
 * When the user swipes from page 0 toward page 1, the bike image grows up to 1.375x and slides
 * toward targetX while the info texts fade. Tapping a tab plays the same change as a 100 ms
 * animation through initToolbar or showPermissionDeniedDialog. The swipe listener and both
 * animations share targetX and bikeImageX, which are filled only 500 ms after creation.
 */
package com.dalribex.mebikeapp.feature.scan.usebike

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.common.BikeState
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.common.adapter.RefreshFragmentPagerAdapter
import com.dalribex.mebikeapp.util.DensityUtils

import kotlinx.android.synthetic.main.activity_confirm_use_bike_580.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

class ConfirmUseBike580Activity : BaseActivity() {

    /**
     * Tab labels. Their order must match fragments, because tab index i selects pager page i.
     */
    private val titles = arrayListOf("分时计价", "专享长租")

    /**
     * Index 0 holds the share fragment and index 1 the exclusive fragment, matching the order of
     * titles.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * The translationX at which the image sits at its target. It stays 0 until the delayed
     * runnable runs, so a swipe or tap before then gives the slide its wrong distance.
     */
    private var targetX = 0F

    /**
     * The image's untranslated x, captured together with targetX. targetX - bikeImageX is the full
     * slide distance used by the page listener and both animations.
     */
    private var bikeImageX = 0F

    override fun getLayoutResId(): Int {
        return R.layout.activity_confirm_use_bike_580
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {

        fragments.add(ShareConfirmUseBikeFragment.newInstance())
        fragments.add(ExclusiveConfirmUseBikeFragment.newInstance())

        val pagerAdapter = RefreshFragmentPagerAdapter(supportFragmentManager, fragments)

        viewPager.adapter = pagerAdapter

        // Must run after viewPager.adapter is set, because it binds the tab strip to the pager.
        showGpsSettingsDialog()

        backButton.setImageResource(R.mipmap.back_icon)

        backButton.setOnClickListener {
            finish()
        }

        // BikeState.lockStatus is shown with a km suffix as the drive distance.
        bikeDriveDistanceTextView.text = "${BikeState.lockStatus}km"

        // A bikeType below 30 selects the red warning text. A value of 30 or above selects the
        // green text.
        if (BikeState.bikeType < 30) {
            batteryIntroduceTextView.text = "电量低动力有所下降"
            batteryIntroduceTextView.setTextColor(ContextCompat.getColor(this, R.color.color_E73828))
        } else {
            batteryIntroduceTextView.setTextColor(ContextCompat.getColor(this, R.color.color_02AF8B))
            batteryIntroduceTextView.text = "电量充沛"
        }

        // BikeState.startTime is passed to the loader as the image source.
        ImageLoader.loadImage(bikeImageView, BikeState.startTime)

        // Once laid out, remember the image's position and the horizontally centered target position
        handler.postDelayed({
            bikeImageX = bikeImageView.x
            // Worked example: if the first screen size element is 1080 and 165dp is 495px, targetX
            // = 540 - 247.5 = 292.5.
            targetX = AppState.getScreenSize()[0] / 2F - DensityUtils.dp2px(this, 165f) / 2F
        }, 500)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                // position is the left page of the current scroll and positionOffset is the
                // fraction (0 to 1) moved toward the next page. Only scrolling that starts from
                // page 0 or page 1 drives these effects.
                if (position == 0) {

                    if (positionOffset > 0) {

                        bikeDriveDistanceTextView.alpha = 1 - positionOffset
                        batteryIntroduceTextView.alpha = 1 - positionOffset
                        bikeDriveTitleTextView.alpha = 1 - positionOffset

                        // Scale runs linearly from 1 at offset 0 to 1.375 at offset 1. For
                        // example, offset 0.4 gives a scale of 1.15 and a translation of 40% of
                        // targetX - bikeImageX.
                        bikeImageView.scaleX = 1F + (0.375F * positionOffset)
                        bikeImageView.scaleY = 1F + (0.375F * positionOffset)
                        bikeImageView.translationX = (targetX - bikeImageX) * positionOffset

                    } else {

                        // An offset of 0 means page 0 has settled, so the texts return to full
                        // alpha and the image goes back to its resting size and place.
                        bikeDriveDistanceTextView.alpha = 1 - positionOffset
                        batteryIntroduceTextView.alpha = 1 - positionOffset
                        bikeDriveTitleTextView.alpha = 1 - positionOffset

                        bikeImageView.scaleX = 1F
                        bikeImageView.scaleY = 1F
                        bikeImageView.translationX = 0F
                    }
                } else if (position == 1) {

                    if (positionOffset > 0) {

                        bikeDriveDistanceTextView.alpha = 1 - positionOffset
                        batteryIntroduceTextView.alpha = 1 - positionOffset
                        bikeDriveTitleTextView.alpha = 1 - positionOffset

                        bikeImageView.scaleX = 1.375F * positionOffset
                        bikeImageView.scaleY = 1.375F * positionOffset
                        bikeImageView.translationX = (targetX - bikeImageX) * positionOffset

                    }
                }
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


    }

    /**
     * Plays the page 0 to page 1 change over 100 ms. The image grows to 1.375x and makes the full
     * slide, while the distance and battery texts fade to alpha 0.
     */
    private fun initToolbar() {

        val repairSet = AnimatorSet()

        repairSet.playTogether(ObjectAnimator.ofFloat(bikeImageView, "scaleX", 1F, 1.375F).setDuration(100),
                ObjectAnimator.ofFloat(bikeImageView, "scaleY", 1F, 1.375F).setDuration(100),
                ObjectAnimator.ofFloat(bikeImageView, "translationX", 0F, targetX - bikeImageX).setDuration(100),
                ObjectAnimator.ofFloat(bikeDriveDistanceTextView, "alpha", 1F, 0F).setDuration(100),
                ObjectAnimator.ofFloat(batteryIntroduceTextView, "alpha", 1F, 0F).setDuration(100))

        repairSet.start()
    }

    /**
     * Reverses initToolbar over 100 ms. The image returns from 1.375x and the full slide to scale
     * 1 and translation 0, and the texts fade back in.
     */
    private fun showPermissionDeniedDialog() {

        val repairSet = AnimatorSet()

        repairSet.playTogether(ObjectAnimator.ofFloat(bikeImageView, "scaleX", 1.375F, 1F).setDuration(100),
                ObjectAnimator.ofFloat(bikeImageView, "scaleY", 1.375F, 1F).setDuration(100),
                ObjectAnimator.ofFloat(bikeImageView, "translationX", targetX - bikeImageX, 0F).setDuration(100),
                ObjectAnimator.ofFloat(bikeDriveDistanceTextView, "alpha", 0F, 1F).setDuration(100),
                ObjectAnimator.ofFloat(batteryIntroduceTextView, "alpha", 0F, 1F).setDuration(100))
        repairSet.start()
    }

    /**
     * Builds the two-title tab strip and binds it to viewPager, so the tab highlight and the
     * indicator follow page scrolls. It shows no dialog.
     */
    private fun showGpsSettingsDialog() {

        val adjustNavigationAdapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val badgePagerTitleView = BadgePagerTitleView(context)
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                // The title colour moves between normalColor and selectedColor as its page is
                // scrolled in or out.
                colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(this@ConfirmUseBike580Activity, R.color.text_first_color_75)
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(this@ConfirmUseBike580Activity, R.color.text_first_color)
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.textSize = 18f
                val paint = colorTransitionPagerTitleView.paint
                paint.isFakeBoldText = true
                colorTransitionPagerTitleView.setOnClickListener {

                    // Tapping tab 0 while on page 1 starts the reverse animation, switches the
                    // page and returns early, so the forward check below is skipped.
                    if (index == 0 && viewPager.currentItem == 1) {

                        showPermissionDeniedDialog()

                        viewPager.currentItem = index

                        return@setOnClickListener
                    }

                    // Tapping tab 1 while on page 0 plays the forward animation. Tapping the tab
                    // that is already selected plays nothing and sets the same item again.
                    if (index == 1 && viewPager.currentItem == 0) {

                        initToolbar()
                    }

                    viewPager.currentItem = index
                }

                // Only the second title gets 20dp of side padding and a small badge view.
                if (index == 1) {
                    colorTransitionPagerTitleView.setPadding(UIUtil.dip2px(context, 20.0), 0, UIUtil.dip2px(context, 20.0), 0)
                    val badgeTextView = TextView(context)
                    badgeTextView.text = "推荐"
                    badgeTextView.setTextColor(ContextCompat.getColor(this@ConfirmUseBike580Activity, R.color.white_color))
                    badgeTextView.setBackgroundResource(R.drawable.shape_round_e73828)
                    badgeTextView.textSize = 9f
                    badgeTextView.setPadding(UIUtil.dip2px(context, 3.0), 0, UIUtil.dip2px(context, 3.0), 0)
                    badgePagerTitleView.setBadgeView(badgeTextView)
                    // The badge is anchored to the title content's right and top edges, offset by
                    // -5dp on each axis.
                    badgePagerTitleView.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 5.0)))
                    badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 5.0)))
                }

                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView)
                // Keeps the badge visible after its tab is selected.
                badgePagerTitleView.isAutoCancelBadge = false
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(this@ConfirmUseBike580Activity, R.color.text_first_color))
                // Wrap-content mode makes the indicator line as wide as the title content.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.roundRadius = 3.0f
                return indicator
            }
        }

        val commonNavigator = CommonNavigator(this)

        // With adjust mode off, the titles keep their own widths instead of splitting the strip
        // width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = adjustNavigationAdapter
        tabLayout.navigator = commonNavigator

        // Read after tabLayout.navigator is set, because the title container is created when the
        // navigator is attached.
        val titleContainer = commonNavigator.getTitleContainer()
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The drawable's only job is its 15dp intrinsic width, which the LinearLayout uses as the
        // gap between the two titles.
        val drawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(this@ConfirmUseBike580Activity, 15.0)
            }
        }
        titleContainer.dividerDrawable = drawable
        // Links the indicator to the pager, so swipes move the tab highlight and the indicator
        // line.
        ViewPagerHelper.bind(tabLayout, viewPager)
    }


}
