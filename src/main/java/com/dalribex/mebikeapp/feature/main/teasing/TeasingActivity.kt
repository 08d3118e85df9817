/*
 * Hosts two tabs, feedback and violation report, in a ViewPager with a MagicIndicator tab bar.
 * onCreateContent first fills the parallel titles and fragments lists, then attaches the pager
 * adapter, then builds the navigator, whose count and labels read titles. Both lists must keep the
 * same order and size, because tab index i selects page i. Adjust mode spreads the tabs across the
 * bar width, and ViewPagerHelper.bind keeps tab selection and page scrolling in step. BaseActivity
 * supplies the layout, toolbar and title through the overridden getters.
 */
package com.dalribex.mebikeapp.feature.main.teasing

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.common.adapter.RefreshFragmentPagerAdapter
import com.dalribex.mebikeapp.feature.main.teasing.feedback.FeedbackFragment
import com.dalribex.mebikeapp.feature.main.teasing.illegal.ReportIllegalFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * 吐槽界面
 * */
class TeasingActivity : BaseActivity() {
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun onCreateContent(savedInstanceState: Bundle?) {
        titles.add("意见反馈")
        titles.add("举报违规")

        // Fragment order here must match the titles above: index 0 is feedback and index 1 is the
        // violation report.
        fragments.add(FeedbackFragment.newInstance())
        fragments.add(ReportIllegalFragment.newInstance())

        showPermissionDeniedDialog()
        initToolbar()
    }

    private fun initToolbar() {
        val commonNavigator = CommonNavigator(this@TeasingActivity)
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each label is wrapped in a badge container so a badge could be attached to the
                // tab; no badge is set here.
                val titleView = BadgePagerTitleView(context)
                val commonTitle = ColorTransitionPagerTitleView(context)
                // The transition view blends from normalColor to selectedColor as the pager
                // scrolls toward its tab.
                commonTitle.normalColor = ContextCompat.getColor(this@TeasingActivity, R.color.text_third_color)
                commonTitle.selectedColor = ContextCompat.getColor(this@TeasingActivity, R.color.text_first_color)
                commonTitle.text = titles[index]
                commonTitle.textSize = 15f

                commonTitle.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Looks up the pager on each tap and jumps to this tab's page; the !!
                        // throws if the layout has no viewPager id.
                        val viewPager = findViewById<ViewPager>(R.id.viewPager)!!
                        viewPager.currentItem = index
                    }

                })

                titleView.setInnerPagerTitleView(commonTitle)
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The radius equals the 5dp line height, which exceeds half the height, so the
                // indicator line has fully rounded ends.
                indicator.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
                indicator.setColors(ContextCompat.getColor(this@TeasingActivity, R.color.text_first_color))
                indicator.mode = 1
                indicator.lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
                return indicator
            }
        }
        val magicIndicator = findViewById<MagicIndicator>(R.id.tabLayout)!!
        magicIndicator.navigator = commonNavigator
        // 设置分隔线宽度
        val linearLayout = commonNavigator.titleContainer
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable with no color set is transparent, so this divider only reports a 30dp
        // width and leaves a 30dp gap between tabs.
        linearLayout.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(this@TeasingActivity, 30.0)
            }
        }
        // Binding forwards page scroll and selection events from the pager to the indicator, so
        // swiping moves the tab highlight.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.tabLayout),
                findViewById<ViewPager>(R.id.viewPager))
    }

    /**
     * Creates the fragment pager adapter over the shared fragments list and attaches it to the
     * pager; it shows no dialog.
     */
    private fun showPermissionDeniedDialog() {
        val adapter = RefreshFragmentPagerAdapter(supportFragmentManager, fragments)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)!!
        viewPager.adapter = adapter
    }


    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_teasing
    }

    /**
     * The title returned here is shown in the toolbar enabled by shouldShowToolbar.
     */
    override fun getTitleText(): String {
        return "我要吐槽"
    }
}
