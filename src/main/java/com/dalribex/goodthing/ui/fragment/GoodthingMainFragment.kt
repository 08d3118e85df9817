/*
 * Shows product labels as tabs, two sort popups and a two-column product grid. Labels load first;
 * the first label becomes current and products load for it. Every product list the view model
 * publishes replaces the adapter's data and the copy in prodList. Tab clicks and sort choices
 * change an id on the view model and reload. A product click opens the play screen with the list
 * and page number, and its result is fed back through the same product observer.
 */
package com.dalribex.goodthing.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dalribex.goodthing.R
import com.dalribex.goodthing.api.NetworkConfig
import com.dalribex.goodthing.config.WebConfig
import com.dalribex.goodthing.data.GoodtingViewModel
import com.dalribex.goodthing.data.bean.GoodthingSortData
import com.dalribex.goodthing.data.bean.LabelListBean
import com.dalribex.goodthing.data.bean.ProdListBean
import com.dalribex.goodthing.databinding.ListSortBinding
import com.dalribex.goodthing.ui.main.SortPopup
import com.dalribex.goodthing.ui.play.ProcessPlayActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.umeng.analytics.MobclickAgent
import com.velnono.base.fragment.MvvmFragment
import com.velnono.base.util.DensityUtil
import com.velnono.base.util.UiHelper
import com.velnono.base.util.decoration.GridSpacingItemDecoration
import com.velnono.base.widget.TopBarLayout
import com.velnono.common.router.ComponentRouter
import com.velnono.network.ApiManager
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 优物首页（个人版首页的标签页）：商品标签、排序和两列商品列表，点击商品进入视频播放页
 */
class GoodthingMainFragment : MvvmFragment<ListSortBinding, GoodtingViewModel>() {
    /**
     * Created in onBundleReceived, so it is null until then.
     */
    private var prodAdapter: GoodthingProdAdapter? = null
    /**
     * Shared between buildTabs and the label observer, so a selection made in either moves the tab
     * indicator.
     */
    private val navigatorHelper = FragmentContainerHelper()

    companion object {
        /** 播放页返回时带回页码和列表 */
        private const val REQUEST_PLAY = 1

        fun newInstance(): GoodthingMainFragment {
            return GoodthingMainFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goodthing_main
    }

    override fun getLogTag(): String {
        return "GoodthingMainFragment"
    }

    override fun setTitle(): String {
        return ""
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    override fun createTopBar(): TopBarLayout {
        return binding.mTopBarLayout
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun createViewModel(): GoodtingViewModel {
        return getViewModelProvider(this)[GoodtingViewModel::class.java]
    }

    override fun onBundleReceived(bundle: Bundle?) {
        // Network settings are applied before loadLabels runs at the end of this method.
        ApiManager.getInstance().setConfig(NetworkConfig())
        binding.mTopBarLayout.setLeftImage(R.mipmap.logo_goodthing)
        // The coupon button opens a web page through the router with a url and title, and records
        // an analytics event.
        binding.mTopBarLayout.setRightButton(getString(R.string.cash_coupons), UiHelper.getColorStateList())
            ?.setOnClickListener {
                val params: MutableMap<String, Any> = LinkedHashMap()
                params["url"] = WebConfig.CouponUrlProvider.getCouponUrl()
                params["title"] = getString(R.string.cash_coupons)
                ComponentRouter.navigateWithoutContext("WebComponent", "CommonWebViewActivity", params)
                MobclickAgent.onEvent(context, "ShoppingCoupon")
            }
        prodAdapter = GoodthingProdAdapter(requireContext())
        binding.mRecyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.mRecyclerView.adapter = prodAdapter
        // Two columns, matching the span count given to the spacing decoration.
        binding.mRecyclerView.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dp2px(requireContext(), 5f), true))
        prodAdapter?.itemClickListener = { position -> openPlay(position) }
        prodAdapter?.praiseClickListener = { position ->
            viewModel.selectedPosition = position
            viewModel.toggleLike()
        }
        // Taps on the two sort buttons reach onViewClicked below.
        onDebouncedClick(binding.comprehensiveSequencingButton)
        onDebouncedClick(binding.releaseTimeButton)
        // 两个排序列表，第一项默认选中
        if (viewModel.sortTabsLiveData.value.isNullOrEmpty()) {
            // The lists are filled only when empty, so the view model keeps a selection made
            // earlier when the view is rebuilt.
            viewModel.sortTabsLiveData.value = sortList(R.array.comprehensive_sequencing_array)
        }
        if (viewModel.secondSortLiveData.value.isNullOrEmpty()) {
            viewModel.secondSortLiveData.value = sortList(R.array.release_time_array)
        }
        viewModel.labelsLiveData.observe(viewLifecycleOwner, Observer<List<LabelListBean>> { labels ->
            if (labels.isNullOrEmpty()) {
                return@Observer
            }
            // The first label becomes current and its tab is selected without animation. Products
            // load only when prodList is empty, so an already filled list is not reloaded when
            // labels arrive again.
            viewModel.labelId = labels[0].labelId
            buildTabs(labels)
            navigatorHelper.handlePageSelected(0, false)
            if (viewModel.prodList.isEmpty()) {
                viewModel.loadProducts()
            }
        })
        viewModel.prodListLiveData.observe(viewLifecycleOwner, Observer<ArrayList<ProdListBean>> { list ->
            viewModel.isEndReached = false
            // Each published list replaces prodList and the adapter data entirely, so it must hold
            // every loaded item, not one page.
            viewModel.prodList.clear()
            viewModel.prodList.addAll(list)
            // Load more is judged next: with pageSize 10, a list of 20 keeps it on, while 25 or 0
            // turns it off.
            prodAdapter?.setData(list)
            // 整页时还可能有下一页
            binding.refreshLayout.setEnableLoadMore(list.isNotEmpty() && list.size % viewModel.pageSize == 0)
            binding.noDataLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        })
        // Pull to refresh stays off; load more stays off until the first product list enables it.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        viewModel.loadLabels()
    }

    override fun onViewClicked(v: View?) {
        super.onViewClicked(v)
        if (v == binding.comprehensiveSequencingButton) {
            // The first popup sets sortId and the second sets tagId, each to the chosen row; the
            // !! relies on both lists being filled in onBundleReceived.
            showSortPopup(binding.comprehensiveSequencingButton, viewModel.sortTabsLiveData.value!!) { position ->
                viewModel.sortId = position
            }
        } else if (v == binding.releaseTimeButton) {
            showSortPopup(binding.releaseTimeButton, viewModel.secondSortLiveData.value!!) { position ->
                viewModel.tagId = position
            }
        }
    }

    /**
     * 上拉加载下一页
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        viewModel.loadProducts(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with extras updates the list; without a pageNum extra, the current
        // page is kept.
        if (requestCode == REQUEST_PLAY && resultCode == Activity.RESULT_OK && data != null) {
            // 播放页里加载的页和点赞后的数据带回列表
            viewModel.page = data.getIntExtra("pageNum", viewModel.page)
            val list = data.getParcelableArrayListExtra<ProdListBean>("data")
            if (list != null) {
                // Setting the value runs the product observer, which replaces prodList and the
                // adapter data.
                viewModel.prodListLiveData.value = list
            }
        }
    }

    /**
     * 从点击的商品开始播放，带上当前页码和列表
     */
    private fun openPlay(position: Int) {
        val intent = Intent(context, ProcessPlayActivity::class.java)
        // The same keys, pageNum and data, come back in onActivityResult.
        intent.putExtra("index", position)
        intent.putExtra("pageNum", viewModel.page)
        intent.putParcelableArrayListExtra("data", viewModel.prodList)
        startActivityForResult(intent, REQUEST_PLAY)
    }

    private fun sortList(arrayId: Int): List<GoodthingSortData> {
        val list = ArrayList<GoodthingSortData>()
        for ((i, title) in resources.getStringArray(arrayId).withIndex()) {
            // Only the first entry starts selected: three titles give the selected flags true,
            // false, false.
            list.add(GoodthingSortData(i == 0, title))
        }
        return list
    }

    /**
     * 排序选择：单选，选中后从第一页重新加载
     */
    private fun showSortPopup(button: TextView, sortList: List<GoodthingSortData>, onSelected: (Int) -> Unit) {
        // The arrow points up while the popup is open and back down on dismiss.
        setDrawableRight(button, R.mipmap.icon_triangle_up)
        val sortPopup = SortPopup(requireContext(), binding.centerLine, sortList)
        sortPopup.setItemClickListener { position ->
            for (data in sortList) {
                data.isSelected = false
            }
            // Clearing all entries first leaves exactly one selected; onSelected stores the id
            // before loadProducts is called.
            sortList[position].isSelected = true
            onSelected(position)
            viewModel.loadProducts()
        }
        sortPopup.setDismissListener {
            setDrawableRight(button, R.mipmap.icon_triangle_down)
        }
    }

    /**
     * 添加Tab标签
     */
    private fun buildTabs(labels: List<LabelListBean>) {
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, the tabs keep their own widths instead of sharing the bar equally.
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // No indicator is drawn; the selected tab shows only by its text colour.
                return null
            }

            override fun getCount(): Int {
                return labels.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                // Inflated without a parent; the title view becomes its parent through
                // setContentView.
                val customLayout = LayoutInflater.from(context).inflate(R.layout.item_menu_goodthing, null)
                val textView = customLayout.findViewById<TextView>(R.id.tabTitleView)!!
                textView.text = labels[index].labelName
                titleView.setContentView(customLayout)
                titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_third_color))
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_E73238))
                    }

                    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
                    }
                })
                titleView.setOnClickListener {
                    // The tab is selected before the label id changes and the products reload for
                    // it.
                    navigatorHelper.handlePageSelected(index)
                    viewModel.labelId = labels[index].labelId
                    viewModel.loadProducts()
                }
                return titleView
            }
        })
        binding.tabLayout.setNavigator(commonNavigator)
        // Attaching lets handlePageSelected calls on the helper move this indicator.
        navigatorHelper.attachMagicIndicator(binding.tabLayout)
    }

    private fun setDrawableRight(textView: TextView, @DrawableRes resId: Int) {
        // A missing drawable leaves the button unchanged.
        val drawable = ContextCompat.getDrawable(textView.context, resId) ?: return
        // setCompoundDrawables 需要先设置边界
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.setCompoundDrawables(null, null, drawable, null)
    }
}
