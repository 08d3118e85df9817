/*
 * Shows order records in three tabs, each an OrderRecordFragment set to order type 0, 1 or 2 and
 * paged by a ViewPager. initData builds the fragments and adapter, links pager and TabLayout, then
 * gives each tab a custom view whose title colour follows selection. tabTitles, the fragment list
 * and the custom tab indices share positions, so their orders must stay aligned.
 */
package com.belmera.runningman.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.velnono.base.adapter.TabFragmentAdapter
import com.velnono.base.config.DataBindingConfig
import com.velnono.base.util.WindowUtils
import com.velnono.base.widget.TopBarLayout
import com.belmera.runningman.R
import com.belmera.runningman.base.MvvmActivity
import com.belmera.runningman.databinding.TabPagerBinding
import com.belmera.runningman.ui.fragment.OrderRecordFragment
import com.belmera.runningman.viewmodel.AppViewModel

/**
 * 跑男方订单记录
 */
class OrderRecordActivity : MvvmActivity<TabPagerBinding>() {

    /**
     * Indexed by tab position in createTabView, so its order must match the order the fragments
     * are added.
     */
    private val tabTitles: Array<String> = arrayOf("全部", "进行中", "带评价")
    private val fragments = arrayListOf<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_order_record
    }

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_order_record, null)
    }

    override fun createTopBar(): TopBarLayout {
        return binding.mTopBarLayout
    }

    override fun getTitleText(): String {
        return "订单记录"
    }

    override fun initBeforeViewModel() {
        getViewModelProvider(this).get(AppViewModel::class.java)
    }

    /**
     * Made with the activity; their order types are set in initData before the adapter gets them.
     */
    private val allOrdersFragment = OrderRecordFragment.newInstance()
    private val inProgressFragment = OrderRecordFragment.newInstance()
    private val toReviewFragment = OrderRecordFragment.newInstance()

    override fun initData(bundle: Bundle?) {
        WindowUtils.initWindow(this)
        allOrdersFragment.setOrderType(0)
        inProgressFragment.setOrderType(1)
        toReviewFragment.setOrderType(2)
        fragments.add(allOrdersFragment)
        fragments.add(inProgressFragment)
        fragments.add(toReviewFragment)
        val fragmentAdapter = TabFragmentAdapter(supportFragmentManager, fragments)
        binding.run {
            viewPager.adapter = fragmentAdapter
            // Pager swipes update the selected tab indicator, and setupWithViewPager below links
            // tab clicks back to the pager.
            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            // With only three pages, this limit keeps every fragment alive, so switching tabs does
            // not rebuild their views.
            viewPager.offscreenPageLimit = fragments.size
            tabLayout.setupWithViewPager(viewPager)
            // setupWithViewPager rebuilds the tabs from the adapter, so custom views must be set
            // after it; each !! throws if there are fewer than three tabs.
            tabLayout.getTabAt(0)!!.setCustomView(createTabView(0))
            tabLayout.getTabAt(1)!!.setCustomView(createTabView(1))
            tabLayout.getTabAt(2)!!.setCustomView(createTabView(2))
            // Colours follow selection from here on, and tab 0's starting highlight comes from
            // createTabView.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setTabTextColor(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabTextColor(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            viewPager.currentItem = 0
        }

    }

    /**
     * Needs the tab's custom view, so it depends on every tab having been given one by
     * createTabView.
     */
    private fun setTabTextColor(tab: TabLayout.Tab, isSelected: Boolean) {
        val view: View = tab.customView!!
        val textView = view.findViewById<View>(R.id.tabTitle) as TextView
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_FF5B39))
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        }
    }

    private fun createTabView(position: Int): View {
        // Inflated with a null parent, so layout params on the root of order_tab_item are not
        // applied.
        val tab = LayoutInflater.from(this).inflate(R.layout.order_tab_item, null)
        (tab.findViewById<View>(R.id.tabTitle) as TextView).also { textView ->
            textView.text = tabTitles[position]
            // Only position 0 starts highlighted, matching the pager opening on item 0.
            if (position == 0) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_FF5B39))
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }
        }
        // Clicking the custom view moves the pager, and the listeners then select the matching tab
        // and recolour it.
        tab.setOnClickListener { binding.viewPager.currentItem = position }
        return tab
    }

    companion object {
        /**
         * Takes an Activity and passes no extras.
         */
        fun start(
            context: Activity
        ) {
            val intent = Intent()
            intent.setClass(
                context,
                OrderRecordActivity::class.java
            )
            context.startActivity(intent)
        }
    }

}
