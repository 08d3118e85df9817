/*
 * Lists repair requests for one bike in three tabs: awaiting acceptance, being handled and
 * completed. onCreateContent reads the starting page and the bike id from the intent. It gives
 * each of three RepairListFragment instances a type of 1, 2 or 3 plus the bike id, and passes them
 * in that order to a pager adapter. A MagicIndicator CommonNavigator builds the tab strip from
 * titles, ViewPagerHelper keeps the strip and the pager in step, and the pager finally jumps to
 * the requested page.
 */
package com.dalribex.mebikeapp.feature.personal.company.repair_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.common.adapter.RefreshFragmentPagerAdapter
import com.dalribex.mebikeapp.util.ResourceUtils
import kotlinx.android.synthetic.main.activity_tablelayout_viewpager.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class RepairListActivity : BaseActivity() {
    companion object Launcher {
        /**
         * goPage is 1-based. A null goPage or bikeId is stored as a null extra, and reading it
         * back gives the defaults 1 and 0.
         */
        fun start(context: Context, goPage: Int?, bikeId: Int?) {
            val intent = Intent(context, RepairListActivity::class.java)
            intent.putExtra("goPage", goPage)
            intent.putExtra("bikeId", bikeId)
            context.startActivity(intent)
        }
    }

    private var goPage: Int = 1
    private var bikeId: Int = 0
    override fun getLayoutResId(): Int = R.layout.activity_tablelayout_viewpager

    override fun getTitleText(): String = getString(R.string.text_emergency_rescue)

    /**
     * The tab order must match the order in which fragments are added, because a tab's position
     * selects both its title and its pager page.
     */
    private val titles = arrayListOf("待受理", "受理中", "已完成")

    private val fragments = ArrayList<Fragment>()
    override fun shouldShowToolbar(): Boolean = true
    /**
     * These are created along with the activity. Their arguments are filled in onCreateContent
     * before the adapter receives them.
     */
    private var pendingFragment = RepairListFragment()
    private var inProgressFragment = RepairListFragment()
    private var doneFragment = RepairListFragment()
    override fun onCreateContent(savedInstanceState: Bundle?) {
        intent?.let {
            goPage = it.getIntExtra("goPage", 1)
            bikeId = it.getIntExtra("bikeId", 0)
        }
        // Types 1, 2 and 3 line up with the first, second and third tab titles.
        val page1b = Bundle()
        page1b.putInt("type", 1)
        page1b.putInt("bikeId", bikeId)
        pendingFragment.arguments = page1b

        val page2b = Bundle()
        page2b.putInt("type", 2)
        page2b.putInt("bikeId", bikeId)
        inProgressFragment.arguments = page2b

        val page3b = Bundle()
        page3b.putInt("type", 3)
        page3b.putInt("bikeId", bikeId)
        doneFragment.arguments = page3b

        fragments.add(pendingFragment)
        fragments.add(inProgressFragment)
        fragments.add(doneFragment)
        val fragmentPagerAdapter = RefreshFragmentPagerAdapter(supportFragmentManager, fragments)
        fragmentViewPager.adapter = fragmentPagerAdapter
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the three titles across the full width of the strip instead of
        // letting it scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from titles, so titles and fragments must stay the same length,
            // which is three here.
            override fun getCount(): Int {
                return getTabTitles().size
            }

            override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
                // The coloured title is wrapped in a BadgePagerTitleView so that a badge can be
                // shown on the tab.
                val badgePagerTitleView = BadgePagerTitleView(context)
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(this@RepairListActivity, R.color.text_third_color)
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(this@RepairListActivity, R.color.text_first_color)
                colorTransitionPagerTitleView.text = getTabTitles()[position]
                //点击事件
                colorTransitionPagerTitleView.setOnClickListener { fragmentViewPager.setCurrentItem(position) }
                //顺便绑定到BadgePagerTitleView里。
                badgePagerTitleView.innerPagerTitleView = colorTransitionPagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setColors(ContextCompat.getColor(this@RepairListActivity, R.color.main_color))
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 30dp rather than at
                // the width of the title or the tab.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineWidth = ResourceUtils.dp2px(this@RepairListActivity, 30F).toFloat()
                return linePagerIndicator
            }
        }
        fragmentMagicTabLayout.setNavigator(navigator)
        ViewPagerHelper.bind(fragmentMagicTabLayout, fragmentViewPager)
        // Converts the 1-based goPage into a pager index: goPage 3 selects index 2, the completed
        // tab. This runs after binding, so the indicator follows the initial page.
        fragmentViewPager.setCurrentItem(goPage - 1)
    }

    fun getTabTitles(): ArrayList<String> {
        return titles
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
    }
}
