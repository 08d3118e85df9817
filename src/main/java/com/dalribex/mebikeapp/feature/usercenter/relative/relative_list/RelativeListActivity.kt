/*
 * Hosts two tabs of the relative-account list inside a ViewPager bound to a MagicIndicator tab
 * strip. Each tab is a RelativeListFragment told by a "type" argument of 0 or 1 which list to
 * show. The companion's pendingTab is static state shared with other screens: setPendingTab or
 * onNewIntent stores a tab index, and the next onResume refreshes that tab's fragment and then
 * clears the index back to -1. The add-account button is visible only while the first page is
 * selected, and tapping it opens AddRelativeAccountActivity.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.fragment.RelativeListFragment
import com.dalribex.mebikeapp.common.adapter.RefreshFragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_relative_list.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class RelativeListActivity : BaseActivity(), RelativeListActivityView {

    /**
     * Order matters: index 0 titles the first fragment added in onCreateContent and index 1 the
     * second, because getTitleView reads titles by tab index.
     */
    val tabTitles = arrayListOf("我替对方付款", "对方替我付款")

    private val fragments = ArrayList<Fragment>()

    /**
     * Both fragments are created along with the activity so onResume can reach them through these
     * fields; their type arguments are attached later in onCreateContent.
     */
    private var selfPaidFragment = RelativeListFragment()
    private var otherPaidFragment = RelativeListFragment()

    override fun getTitleText(): String {
        return "亲友账号"
    }

    override fun attachView(presenter: RelativeListView?) {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A relaunch into this existing instance marks the first tab for reload on the following
        // onResume.
        pendingTab = 0
    }

    override fun onResume() {
        super.onResume()

        // Only 0 and 1 trigger a reload; -1 or any other value leaves both lists as they are. For
        // example, after setPendingTab(1) the second tab reloads once.
        when (pendingTab) {
            0 -> selfPaidFragment.refreshData2()

            1 -> otherPaidFragment.refreshData2()
        }
        // Cleared so that later resumes, such as returning from another app, do not reload the
        // list again.
        pendingTab = -1

    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_relative_list
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v) {
            addRelativeAccountIv -> AddRelativeAccountActivity.start(this@RelativeListActivity)
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        RelativeListPresenter(this, this)
        val selfArgs = Bundle()
        // The fragment reads this key in initData; 0 selects the first tab's list and 1 the
        // second's.
        selfArgs.putInt("type", 0)
        selfPaidFragment.arguments = selfArgs

        val otherArgs = Bundle()
        otherArgs.putInt("type", 1)
        otherPaidFragment.arguments = otherArgs

        fragments.add(selfPaidFragment)
        fragments.add(otherPaidFragment)
        // Pages follow the order of the fragments list, so page 0 is selfPaidFragment and page 1
        // is otherPaidFragment.
        val pagerAdapter = RefreshFragmentPagerAdapter(supportFragmentManager, fragments)
        relativeViewPager.adapter = pagerAdapter
        relativeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The add button belongs to the first tab only; every other position hides it.
                when (position) {
                    0 -> addRelativeAccountIv.visibility = View.VISIBLE

                    1 -> addRelativeAccountIv.visibility = View.GONE
                    else ->  addRelativeAccountIv.visibility = View.GONE
                }
            }
        })
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(conText: Context?, index: Int): IPagerTitleView {
                val badgeTitleView = BadgePagerTitleView(conText)
                val titleView = ColorTransitionPagerTitleView(conText)
                titleView.normalColor = ContextCompat.getColor(this@RelativeListActivity, R.color.text_third_color)
                titleView.selectedColor = ContextCompat.getColor(this@RelativeListActivity, R.color.text_first_color)
                titleView.text = tabTitles[index]
                // Tapping a title selects its page, and ViewPagerHelper.bind below makes the
                // indicator follow the pager.
                titleView.setOnClickListener { relativeViewPager.currentItem = index }
                badgeTitleView.innerPagerTitleView = titleView
                return badgeTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(this@RelativeListActivity, R.color.main_color))
                indicator.setMode(2)
                indicator.setLineWidth(0.0f)

                return indicator
            }
        }
        // Adjust mode makes the two titles share the strip width evenly instead of scrolling.
        navigator.isAdjustMode = true

        magicTabLayout.navigator = navigator
        ViewPagerHelper.bind(magicTabLayout, relativeViewPager)

        setClickThrottle(addRelativeAccountIv, 1)
    }

    companion object {

        // Tab whose list is refreshed on the next resume; -1 means none
        private var pendingTab = -1

        /**
         * Lets other screens mark tab 0 or 1 for reload the next time this activity resumes;
         * because the value is static, it applies to whichever instance resumes next.
         */
        fun setPendingTab(tab: Int) {
            pendingTab = tab
        }

        /**
         * Starts the activity with no extras; the tab to reload comes from pendingTab, not from
         * the intent.
         */
        fun start(context: Context) {

            val intent = Intent(context, RelativeListActivity::class.java)
            context.startActivity(intent)
        }
    }


}
