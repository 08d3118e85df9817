/*
 * Shows the user's coupons as a list under a row of tabs, one tab per coupon type. initData
 * creates the presenter, and initData3 builds the tab host, the empty-state image and the list
 * adapter. The presenter then calls back showCouponTabs and showCoupons with data. The list is
 * built on mData, and every change is made on mData and then followed by notifyDataSetChanged.
 * Clicking a tab stores its coupon type, empties the list and asks the presenter to reload;
 * touches on a row's children either open another screen or toggle the row's expanded state.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.dalribex.mebikeapp.api.UrlConfig
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import kotlinx.android.synthetic.main.fragment_base_refresh.*
import kotlinx.android.synthetic.main.layout_tablayout.*
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class CouponsFragment : BaseRefreshFragment<CouponsPresenterContract, CouponsView>(), CouponsView {

    companion object

    private var presenter: CouponsPresenter? = null
    private var adapter: CouponsAdapter? = null
    private var tabLayoutView: View? = null
    private var navigator: CommonNavigator? = null
    /**
     * Rows for the current tab. showCoupons fills this list and a tab click clears it; the adapter
     * and the row listener read rows from it by position.
     */
    private val mData: ArrayList<CouponsResponse.DataBean.UserCouponListBean> =
        ArrayList<CouponsResponse.DataBean.UserCouponListBean>()
    /**
     * Starts true, and only loadMoreData sets it to false; finishRefresh returns early while it is
     * true.
     */
    private var refreshByUser = true
    /**
     * Coupon type of the last clicked tab. It stays -1 until any tab is clicked, and getPageSize
     * returns it.
     */
    private var selectedType = -1

    /**
     * Moves the tab indicator when a tab is clicked, once showCouponTabs has linked it to
     * magicTabLayout with attachMagicIndicator.
     */
    private val indicatorHelper = FragmentContainerHelper()
    /**
     * Copy of the tabs from the latest showCouponTabs call. Title views read it through
     * getTabData, so names and counts follow each update.
     */
    private val tabData = ArrayList<CouponsResponse.DataBean.CouponTabsBean>()

    override fun attachView(presenter: CouponsPresenterContract?) {

    }


    /**
     * Image resource for the empty state, which initData3 loads into noDataImageView.
     */
    override fun dispatchVisibleToChildren(): Int {
        return R.mipmap.pic_coupon_nodata
    }

    override fun isParentHidden(): CharSequence {
        return "暂无优惠券"
    }

    override fun initData() {
        super.initData()
        // Needs an attached activity, because activity!! throws otherwise. The presenter gets this
        // fragment as its view for the callbacks below.
        presenter = CouponsPresenter(activity!!, this)
    }

    protected override fun loadData() {
        super.loadData()
    }

    override fun getPageSize(): Int {
        return selectedType
    }

    override fun dispatchLoadToChildren(): BaseRecyclerAdapter<Any?> {
        // It throws if adapter is still null, so this must only be reached after initData3 built
        // it.
        return adapter as BaseRecyclerAdapter<Any?>
    }

    override fun initData3() {
        // When there is no context, all setup is skipped and adapter stays null.
        if (context != null) {
            // Clears the top container so that only one tab layout is added to it.
            commonTopLayout.removeAllViews()
            // tabLayout
            tabLayoutView = LayoutInflater.from(activity).inflate(R.layout.layout_tablayout, null)
            commonTopLayout.addView(tabLayoutView)
            // end tabLayout
            val nodata = noDataImageView
            // The empty-state image is set to 40dp wide here and to 40dp high two lines down.
            nodata.layoutParams.width = ResourceUtils.dp2px(40f)
            val nodata2 = noDataImageView
            nodata2.layoutParams.height = ResourceUtils.dp2px(40f)
            ImageLoader.load(dispatchVisibleToChildren(), noDataImageView)
            // The adapter is built on mData, so later edits to mData followed by
            // notifyDataSetChanged update the list.
            adapter = CouponsAdapter(context!!, mData, 0)

            recyclerview.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
            refreshLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
            recyclerview.setLayoutManager(LinearLayoutManager(context))
            recyclerview.setAdapter(adapter)
            // Taps on a row's children arrive here as long-click events, and view.id tells which
            // child was touched.
            adapter?.setItemLongClickListener(object : BaseCommonAdapter.OnItemLongClickListener {
                override fun onItemLongClick(view: View, position: Int) {
                    if (activity != null) {
                        if (view.id == R.id.toUseTv) {
                            val item = mData[position]
                            // A null code returns at once. The code "0", or any code not listed
                            // below, matches no action, so the tap does nothing.
                            if (item.getHrefUrl() == null) {
                                return
                            }
                            // 0 不跳转  1 首页  2 钱包页面 3 折扣权益（优惠活） 4 会员尊享
                            when (item.getHrefUrl()) {
                                "0" -> {
                                }
                                "1" -> ActivityNavigator.openHomeActivity(
                                    activity
                                )
                                "2" -> {
                                    // Codes 2, 3 and 4 finish this activity after starting the
                                    // next screen, while code 1 leaves it open.
                                    ActivityNavigator.openRechargeCobin(
                                        activity
                                    )
                                    activity?.finish()
                                }
                                "3" -> {
                                    ActivityNavigator.openWebPage(
                                        activity,
                                        activity?.getString(R.string.card_business_title),
                                        UrlConfig.getCarShopUrl()
                                    )
                                    activity?.finish()
                                }
                                "4" -> {
                                    AboutExclusiveAct.start(activity as Activity, 2)
                                    activity?.finish()
                                }
                            }
                        }

                        // Flips the row's expanded flag and redraws the whole list; for example, a
                        // collapsed row expands on the first tap and collapses on the second.
                        if (view.id == R.id.expandIv) {
                            val bean = mData[position]
                            bean.setExpend(!mData.get(position).isExpend())
                            adapter?.notifyDataSetChanged()
                        }
                    }

                }
            })
        }
    }

    override fun refreshData() {
        presenter?.loadMore()

    }

    override fun loadMoreData() {
        refreshByUser = false
        presenter?.onRefresh()
    }

    override fun finishRefresh() {
        if (refreshByUser) {
            return
        }
        refreshLayout.autoRefresh()

    }

    fun getTabData(): ArrayList<CouponsResponse.DataBean.CouponTabsBean> {
        return tabData
    }

    /**
     * Runs each time tabs arrive. The field is refilled first, and the navigator is built only on
     * the first call; later calls only notify its adapter, so titles are rebuilt from the new
     * data.
     */
    override fun showCouponTabs(tabData: ArrayList<CouponsResponse.DataBean.CouponTabsBean>) {
        if (activity != null) {
            this.tabData.clear()
            this.tabData.addAll(tabData)
            magicTabLayout.setVisibility(View.VISIBLE) //可见
            if (navigator != null) {
                navigator?.getAdapter()?.notifyDataSetChanged()
                return
            }
            navigator = CommonNavigator(activity)
            navigator?.setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabData.size
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val badgePagerTitleView = BadgePagerTitleView(context)
                    run {
                        val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity!!, R.color.text_first_color))
                        colorTransitionPagerTitleView.setTextSize(12f)
                        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity!!, R.color.focus_text_color))
                        // The title is the tab name with its count in brackets; for example, name
                        // "A" and count 3 give "A(3)".
                        var couponTabName = getTabData()[index].getCouponTabName()
                        couponTabName += "(" + getTabData()[index].getCouponCount() + ")"
                        colorTransitionPagerTitleView.setText(couponTabName)
                        // 点击事件
                        colorTransitionPagerTitleView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // The type is stored before onRefresh is called. The old rows are
                                // cleared and redrawn first so they do not stay on screen while
                                // the new tab loads.
                                selectedType = getTabData()[index].getCouponType()
                                mData.clear()
                                adapter?.notifyDataSetChanged()
                                presenter?.onRefresh()
                                indicatorHelper.handlePageSelected(index)
                            }
                        })
                        badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView)
                    }
                    return badgePagerTitleView
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.setColors(ContextCompat.getColor(activity!!, R.color.main_color))
                    indicator.setMode(2)
                    indicator.setLineWidth(0f)
                    return indicator
                }
            })
            magicTabLayout.setNavigator(navigator)
            // Links the helper to the tab bar so that handlePageSelected in the click handler can
            // move the indicator.
            indicatorHelper.attachMagicIndicator(magicTabLayout)
        }
    }

    override fun showCoupons(
        list: ArrayList<CouponsResponse.DataBean.UserCouponListBean>?,
        isRefresh: Boolean
    ) {
        // Load-more stays on only when a batch has at least 20 items. A batch of 20 enables it,
        // while 19 items, an empty list or null disables it.
        if (list != null && list.size >= 20) {
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.setEnableLoadMore(false)
        }
        // A refresh replaces the rows; any other batch is appended to the current ones.
        if (isRefresh) {
            mData.clear()
        }
        if (!CollectionUtils.isEmpty(list)) {
            mData.addAll(list!!)
        }
        adapter?.notifyDataSetChanged()
    }
}
