/*
 * Shows a two-column grid of products filtered by a row of label tabs and two sort popups, with
 * pull-up paging. initData sets up the video player and network globally, wires the grid and the
 * sort buttons, and registers three LiveData observers. It then calls loadLabels. The label
 * observer makes the first label the filter, builds the tabs and starts the first loadData(true).
 * Tab clicks, popup choices and load more all go back through the view model's setters and
 * loadData. Results arrive through productLiveData, which rewrites productList, the list the
 * adapter reads. onDestroy detaches the observers and resets the view model.
 */
package com.dalribex.goodthing.ui.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dalribex.goodthing.R
import com.dalribex.goodthing.config.WebConfig
import com.dalribex.goodthing.data.GoodthingDataViewModel
import com.dalribex.goodthing.data.bean.GoodthingSortData
import com.dalribex.goodthing.data.bean.LabelListBean
import com.dalribex.goodthing.data.bean.ProdListBean
import com.dalribex.goodthing.databinding.ListSortBinding
import com.dalribex.goodthing.api.NetworkConfig
import com.dalribex.goodthing.ui.play.PlayActivity
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.velnono.base.activity.MvvmActivity
import com.velnono.base.adapter.HeaderFooterAdapter
import com.velnono.base.util.DensityUtil
import com.velnono.base.util.UiHelper
import com.velnono.base.util.decoration.GridSpacingItemDecoration
import com.velnono.base.widget.TopBarLayout
import com.velnono.common.dialog.LoadingDialogUtils
import com.velnono.common.router.ComponentRouter
import com.velnono.network.ApiManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.umeng.analytics.MobclickAgent
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * The view model comes from getAppViewModelProvider, so initData checks whether the sort lists and
 * products are already filled before building or loading them.
 */
class GoodthingMainActivity : MvvmActivity<ListSortBinding, GoodthingDataViewModel>() {
    /**
     * Created once in initData around mViewModel.productList, so the adapter renders whatever the
     * product observer writes into that list.
     */
    private var productAdapter: ProductListAdapter? = null
    /**
     * Keeps the tab indicator's selection in step with label changes and tab clicks once buildTabs
     * attaches it to tabLayout.
     */
    private val navigatorHelper: FragmentContainerHelper = FragmentContainerHelper()
    /**
     * Created lazily by showLoading or initData; the state callbacks and onDestroy dismiss it.
     */
    private var loadingDialog: LoadingDialogUtils? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_goodthing_main
    }

    override fun getTopBarTitle(): String {
        return ""
    }

    override fun createRefreshLayout(): SmartRefreshLayout? {
        return mViewDataBinding.refreshLayout
    }

    override fun createTopBar(): TopBarLayout {
        return mViewDataBinding.mTopBarLayout
    }

    /**
     * Error and content states both end any loading dialog that showLoading opened.
     */
    override fun showError() {
        super.showError()
        if (loadingDialog != null) {
            loadingDialog!!.dismissLoading()
        }
    }

    override fun showContent() {
        super.showContent()
        if (loadingDialog != null) {
            loadingDialog!!.dismissLoading()
        }
    }

    override fun showLoading() {
        super.showLoading()
        // Lazily created, so a showLoading call that comes before initData still has a dialog to
        // show.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtils(this, this)
        }
        loadingDialog?.showDialog()
    }

    /**
     * Observers are removed and the view model reset before super.onDestroy, so no later emission
     * reaches this activity's views and the next screen starts with empty state.
     */
    override fun onDestroy() {
        if (loadingDialog != null) {
            loadingDialog!!.dismissLoading()
            loadingDialog = null
        }
        mViewModel.labelList.removeObservers(this)
        mViewModel.productLiveData.removeObservers(this)
        mViewModel.selectedIndex.removeObservers(this)
        mViewModel.reset()
        super.onDestroy()
    }

    /**
     * Each sort button flips its arrow up while its popup is open and back down when the popup is
     * dismissed.
     */
    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        if (v == mViewDataBinding.comprehensiveSequencingButton) {
            setDrawableRight(mViewDataBinding.comprehensiveSequencingButton, R.mipmap.icon_triangle_up)
            // The popup is built from the current sort list, which initData fills; the !! assumes
            // initData has already run.
            val sortPopup = SortPopup(
                this, mViewDataBinding.centerLine,
                mViewModel.comprehensiveSequencingLiveData.value!!
            )
            // Clears every entry and then marks only the tapped one, so exactly one option is
            // selected; for example, tapping 2 in a list of 3 leaves flags false, false, true.
            sortPopup.setItemClickListener { position ->
                val iterator: Iterator<*> = mViewModel.comprehensiveSequencingLiveData.value!!.iterator()
                while (iterator.hasNext()) {
                    val data = iterator.next() as GoodthingSortData
                    data.isSelected = false
                }
                mViewModel.comprehensiveSequencingLiveData.value!![position].isSelected = true
                // The tapped position goes to setPageCursor, and loadData(true) reloads from the
                // start.
                mViewModel.setPageCursor(position)
                mViewModel.loadData(true)
            }
            sortPopup.setDismissListener {
                setDrawableRight(
                    mViewDataBinding.comprehensiveSequencingButton,
                    R.mipmap.icon_triangle_down
                )
            }
        } else if (v == mViewDataBinding.releaseTimeButton) {
            setDrawableRight(mViewDataBinding.releaseTimeButton, R.mipmap.icon_triangle_up)
            val sortPopup = SortPopup(
                this, mViewDataBinding.centerLine,
                mViewModel.releaseTimeListLiveData.value!!
            )
            sortPopup.setItemClickListener { position ->
                val iterator: Iterator<*> = mViewModel.releaseTimeListLiveData.value!!.iterator()
                while (iterator.hasNext()) {
                    val data = iterator.next() as GoodthingSortData
                    data.isSelected = false
                }
                mViewModel.releaseTimeListLiveData.value!![position].isSelected = true
                // The release-time popup passes its position to setSortId instead of
                // setPageCursor; it is otherwise the same as the branch above.
                mViewModel.setSortId(position)
                mViewModel.loadData(true)
            }
            sortPopup.setDismissListener {
                setDrawableRight(
                    mViewDataBinding.releaseTimeButton,
                    R.mipmap.icon_triangle_down
                )
            }
        }
    }

    override fun createViewModel(): GoodthingDataViewModel {
        mViewModel = getAppViewModelProvider()[GoodthingDataViewModel::class.java]
        return mViewModel
    }

    /**
     * The video and network configs are set first because they are global and the player screen
     * and the API calls below rely on them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val videoConfigBuilder = VideoViewConfig.newBuilder()
        videoConfigBuilder.setLogEnabled(WebConfig.CouponUrlProvider.getVideoOption())
        videoConfigBuilder.setPlayerFactory(ExoMediaPlayerFactory.create())
        VideoViewManager.setConfig(videoConfigBuilder.build())
        ApiManager.getInstance().setConfig(NetworkConfig())
        createTopBar().setLeftImage(R.mipmap.logo_goodthing)
        var couponTextView: TextView? = createTopBar().setRightButton(
            resources.getString(R.string.cash_coupons), UiHelper.getColorStateList()
        )
        // Opens the coupon web page through the router with url and title params, then logs the
        // ShoppingCoupon analytics event.
        couponTextView?.setOnClickListener(View.OnClickListener {
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["url"] = WebConfig.CouponUrlProvider.getCouponUrl()
            params["title"] = resources.getString(R.string.cash_coupons)
            ComponentRouter.navigateWithoutContext(
                "WebComponent",
                "CommonWebViewActivity", params
            )
            MobclickAgent.onEvent(this@GoodthingMainActivity, "ShoppingCoupon")
        })
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtils(this, this)
        }
        // On first setup the grid gets two columns with 5dp spacing and two click paths; if the
        // adapter already exists, the grid is only re-attached when it has no adapter.
        if (productAdapter == null) {
            productAdapter = ProductListAdapter(this, mViewModel.productList)
            mViewDataBinding.mRecyclerView.layoutManager = GridLayoutManager(this, 2)
            mViewDataBinding.mRecyclerView.adapter = productAdapter
            val leftRight: Int = DensityUtil.dp2px(this, 5f)
            mViewDataBinding.mRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    2, leftRight, true
                )
            )
            // A cell tap stores the position in labelId and then starts PlayActivity; the intent
            // carries no extras.
            productAdapter?.setOnItemClickListener(object : HeaderFooterAdapter.HeaderFooterItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    mViewModel.labelId = position
                    val intent = Intent(
                        this@GoodthingMainActivity,
                        PlayActivity::class.java
                    )
                    startActivity(intent)
                }

            })
            // This second listener also stores the position, then calls loadByIndex with that
            // product's whetherLike value.
            productAdapter?.itemClickListener = { position ->
                mViewModel.labelId = position
                mViewModel.loadByIndex(mViewModel.productList[position].whetherLike)
            }
        } else {
            if (mViewDataBinding.mRecyclerView.adapter == null) {
                mViewDataBinding.mRecyclerView.layoutManager = GridLayoutManager(this, 2)
                mViewDataBinding.mRecyclerView.adapter = productAdapter
                val leftRight: Int = DensityUtil.dp2px(this, 5f)
                mViewDataBinding.mRecyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                        2, leftRight, true
                    )
                )
            }
        }
        setViewClickDuration(mViewDataBinding.comprehensiveSequencingButton)
        setViewClickDuration(mViewDataBinding.releaseTimeButton)
        // The sort lists are only built when empty, so selections kept in the view model survive;
        // the first string starts selected, so three strings give true, false, false.
        if (mViewModel.comprehensiveSequencingLiveData.value == null || mViewModel.comprehensiveSequencingLiveData.value!!.isEmpty()) {
            val sortList = ArrayList<GoodthingSortData>()
            val comprehensiveSequencingArray =
                resources.getStringArray(R.array.comprehensive_sequencing_array)
            var i = 0
            for (s in comprehensiveSequencingArray) {
                sortList.add(GoodthingSortData(i++ == 0, s))
            }
            mViewModel.comprehensiveSequencingLiveData.value = sortList
        }
        if (mViewModel.releaseTimeListLiveData.value == null || mViewModel.releaseTimeListLiveData.value!!.isEmpty()) {
            val sortSubList = ArrayList<GoodthingSortData>()
            val releaseTimeArray = resources.getStringArray(R.array.release_time_array)
            var i = 0
            for (s in releaseTimeArray) {
                sortSubList.add(GoodthingSortData(i++ == 0, s))
            }
            mViewModel.releaseTimeListLiveData.value = sortSubList
        }
        // An empty label list is ignored. Otherwise the first label becomes the filter, tab 0 is
        // selected, and products load only if none are already held.
        mViewModel.labelList.observe(this,
            Observer<List<LabelListBean>> { labelListBeans ->
                if (labelListBeans != null) {
                    if (labelListBeans.isEmpty()) {
                        return@Observer
                    }
                    mViewModel.setFilterId(labelListBeans[0].labelId)
                    buildTabs(labelListBeans)
                    // Selecting tab 0 here makes its title show the selected colour.
                    navigatorHelper.handlePageSelected(0, false)
                    if (mViewModel.productList.size == 0) {
                        mViewModel.loadData(true)
                    }
                }
            })
        // Load more is allowed only when the count is above 1 and a multiple of pageSize. With
        // pageSize 20, 40 items allow another page and 35 do not.
        mViewModel.productLiveData.observe(this, Observer<List<ProdListBean>> { prodListBeans ->
            if (prodListBeans != null) {
                if (prodListBeans.size > 1 && prodListBeans.size % mViewModel.pageSize == 0) {
                    mViewDataBinding.refreshLayout.setEnableLoadMore(
                        true
                    )
                } else {
                    mViewDataBinding.refreshLayout.setEnableLoadMore(
                        false
                    )
                }
                // When products exist and loadingState is set, the list is replaced and the flag
                // cleared; the adapter is not notified and totalCount is not updated in this
                // branch.
                if (mViewModel.productList.size != 0 && mViewModel.loadingState.value!!) {
                    mViewModel.productList.clear()
                    mViewModel.productList.addAll(prodListBeans)
                    mViewModel.loadingState.value = java.lang.Boolean.FALSE
                } else {
                    mViewModel.productList.clear()
                    mViewModel.productList.addAll(prodListBeans)
                    // A refresh redraws everything and scrolls to the top. Otherwise only the
                    // newly appended rows are announced.
                    if (mViewModel.isRefreshing) {
                        productAdapter?.notifyDataSetChanged()
                        mViewDataBinding.mRecyclerView.scrollToPosition(0)
                        (mViewDataBinding.mRecyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                            0,
                            0
                        )
                    } else {
                        // Notifies from the previous totalCount, so only rows past the old size
                        // are inserted: 20 old and 40 new items insert range 20 with count 20.
                        productAdapter?.notifyItemRangeInserted(
                            mViewModel.totalCount,
                            prodListBeans.size - mViewModel.totalCount
                        )
                    }
                    if (prodListBeans.isEmpty()) {
                        mViewDataBinding.noDataLayout.setVisibility(View.VISIBLE)
                    } else {
                        mViewDataBinding.noDataLayout.setVisibility(View.GONE)
                    }
                    // Stored after the insert so that the next page's range starts where this one
                    // ended.
                    mViewModel.totalCount = prodListBeans.size
                }
            }
        })
        // The check amounts to value != null and value != -1. Resetting to -1 makes the observer
        // run again and skip, so the captured integer is used for notifyItemChanged.
        mViewModel.selectedIndex.observe(this,
            Observer<Int> { integer ->
                if (mViewModel.selectedIndex.value != null && (mViewModel.selectedIndex.value == null || mViewModel.selectedIndex.value != -1)) {
                    // -1 marks the pending item update as handled
                    mViewModel.selectedIndex.value = -1
                    productAdapter?.notifyItemChanged(integer)
                }
            })
        // Pull-down refresh stays off. Load more stays off until a product result enables it.
        mViewDataBinding.refreshLayout.setEnableRefresh(false)
        mViewDataBinding.refreshLayout.setEnableLoadMore(false)
        // Starts the chain: labels arrive, the first label is set as the filter, and the first
        // product page is requested.
        mViewModel.loadLabels()
    }

    /**
     * 添加Tab标签
     */
    private fun buildTabs(labels: List<LabelListBean>) {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, the tabs keep their own widths and the row can scroll instead of
        // stretching to fit the screen.
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {

            // Returning null means no indicator is drawn; selection shows only through the title
            // colour.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }

            override fun getCount(): Int {
                return labels.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val customLayout = LayoutInflater.from(context).inflate(
                    R.layout.item_menu_goodthing,
                    null
                )
                val textView = customLayout.findViewById<TextView>(R.id.tabTitleView)!!
                textView.text = labels[index].labelName
                titleView.setContentView(customLayout)
                // Only selection state matters here: a deselected title gets text_third_color and
                // a selected one gets color_E73238. The scroll callbacks do nothing.
                titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@GoodthingMainActivity,
                                R.color.text_third_color
                            )
                        )
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@GoodthingMainActivity,
                                R.color.color_E73238
                            )
                        )
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        percent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        percent: Float,
                        leftToRight: Boolean
                    ) {
                    }
                })
                // A click moves the selection and then filters by the label at the same index in
                // labelList.value, which the observer has just delivered, before reloading from
                // the start.
                titleView.setOnClickListener {
                    navigatorHelper.handlePageSelected(index)
                    mViewModel.setFilterId(mViewModel.labelList.value!![index].labelId)
                    mViewModel.loadData(true)
                }
                return titleView
            }
        })
        mViewDataBinding.tabLayout.setNavigator(commonNavigator)
        // Attached after setNavigator so that handlePageSelected calls reach the new tabs.
        navigatorHelper.attachMagicIndicator(mViewDataBinding.tabLayout)
    }

    /**
     * Bounds are set from the drawable's minimum size because setCompoundDrawables draws with the
     * bounds it is given. Below API 21 the icon is left unchanged.
     */
    private fun setDrawableRight(textView: TextView, @DrawableRes resId: Int) {
        if (Build.VERSION.SDK_INT >= 21) {
            val mDrawableRight = resources.getDrawable(resId, null)
            mDrawableRight.setBounds(
                0, 0, mDrawableRight.minimumWidth,
                mDrawableRight.minimumHeight
            )
            textView.setCompoundDrawables(null, null, mDrawableRight, null)
        }
    }

    /**
     * Load more calls loadData(false), which the product observer treats as an append and reports
     * through notifyItemRangeInserted.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        mViewModel.loadData(false)
    }
}
