/*
 * Shows a pull-to-refresh news list whose header holds a looping notice banner with dot indicators
 * and three entry images. initData builds the news adapter before the header because
 * dispatchNotices attaches the header to that adapter through a null-safe call. The refresh layout
 * then auto-refreshes, and onRefresh asks the presenter to load. showNotices and showFakeNews copy
 * incoming data into the fragment's own lists, then rebuild the banner or notify the news adapter.
 * Banner auto-scroll follows visibility through onHide and onShow, and a touch-blocking
 * placeholder covers the list until the first news arrives.
 */
package com.dalribex.mebikeapp.feature.personal.main.find

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.data.response.personal_main.FindResponse
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.StatusBarUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration
import com.dalribex.mebikeapp.widget.CarouselViewPager
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.android.synthetic.main.fragment_find.*

class FindFragment : BaseLazyLoadFragment(), com.scwang.smartrefresh.layout.listener.OnRefreshListener, FindView {

    // 当前滑动位置
    private var currentPosition = 0
    //banner adapter
    private var bannerAdapter: BannerPagerAdapter? = null
    //新闻adapter
    private var newsAdapter: FakeNewsAdapter? = null
    //header view
    private var headerView: View? = null
    //banner view
    private var bannerViewPager: CarouselViewPager? = null
    //点layout
    private var bannerDotLayout: LinearLayout? = null
    //购车指南
    private var shoppingGuideImageView: ImageView? = null
    //公务用车
    private var officeUseBikeImageView: ImageView? = null
    //物流用车
    private var logisticsUseBikeImageView: ImageView? = null
    //点数组
    private var dotViews: ArrayList<ImageView>? = ArrayList()
    //通知bean
    private var notices: ArrayList<FindResponse.DataBean.NoticesBean>? = ArrayList()
    //新闻
    private var fakeNews: ArrayList<FindResponse.DataBean.FakeNewsBean>? = ArrayList()

    private var presenter: FindPresenterContract? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_find
    }

    override fun initData() {
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        toolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)

        // Created before initRefreshLayout, whose autoRefresh leads to onRefresh and
        // presenter?.loadData; a presenter that was still null would make that load do nothing.
        presenter = FindPresenter(activity!!, this)
        initRefreshLayout()
        // Every touch on the placeholder is consumed until showFakeNews removes it.
        placeHolderScrollView.setOnTouchListener(TouchBlocker)
        //初始化adapter
        dispatchFakeNews()
        //初始化header，需要后面
        dispatchNotices()
        // When the flag is off, a back button replaces the logo, and onViewClick finishes the host
        // activity for it.
        if (!ResourceUtils.isEnabledFlag()) {
            backButton.visibility = View.VISIBLE
            logoImageView.visibility = View.GONE
            setThrottledClickListener(backButton, 1)
        }
    }

    override fun onHide() {
        super.onHide()
        // Pausing here and resuming in onShow stops the banner from auto-scrolling while the
        // fragment is hidden.
        bannerViewPager?.pauseAutoScroll()
    }

    override fun onShow() {
        super.onShow()
        // Light status bar mode is set again on each show, as well as in onResume.
        StatusBarUtils.setLightMode(activity, true)
        bannerViewPager?.resumeAutoScroll()
    }

    private fun initRefreshLayout() {
        val header = MaterialHeader(activity!!)
        header.setShowBezierWave(false)
        header.setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.main_color))
        refreshLayout.setRefreshHeader(header)
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color)
        // Only pull-to-refresh is enabled, and autoRefresh below starts the first load at once.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.autoRefresh()
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        // Views are matched by reference against the header entry images and the back button; any
        // other view gets only the base handling.
        when (view) {
            shoppingGuideImageView -> presenter?.onShoppingGuideClick()
            officeUseBikeImageView -> presenter?.onOfficeClick()
            logisticsUseBikeImageView -> presenter?.onLogisticsClick()
            backButton -> activity?.finish()
        }
    }

    /**
     * 公告设置
     */
    fun dispatchLoadToChildren() {
        // With no notices, the previous adapter is told its list is now empty and the dots are removed.
        if (CollectionUtils.isEmpty(notices)) {
            bannerAdapter?.notifyDataSetChanged()
            bannerDotLayout?.removeAllViews()
            dotViews?.clear()
            return
        }
        // Reset because the rebuilt dots light index 0 first, and onPageSelected dims whichever
        // dot currentPosition names.
        currentPosition = 0
        // A new adapter is built and set on every rebuild, so the pager rereads getCount when the
        // number of notices changes, for instance from one to several.
        bannerAdapter = BannerPagerAdapter(activity!!, notices!!)
        bannerViewPager?.adapter = bannerAdapter
        //重建指示点
        dispatchVisibleToChildren()
        //设置滑动监听
        bannerViewPager?.setPageChangeListener(object : CarouselViewPager.PageChangeListener {
            override fun onPageSelected(position: Int) {
                if (notices != null) {
                    if (notices!!.size > 0) {
                        // Folds the endless page index onto a notice: with 3 notices, position 5
                        // gives 5 % 3 = 2, so dot 2 lights and the previously lit dot dims. This
                        // needs dotViews to hold one dot per notice, which is how
                        // dispatchVisibleToChildren builds it.
                        val pos = position % notices!!.size
                        dotViews!![currentPosition].setBackgroundColor(ContextCompat.getColor(context!!, R.color.white_color_50))
                        dotViews!![pos].setBackgroundColor(ContextCompat.getColor(context!!, R.color.white_color))
                        currentPosition = pos
                    }
                }
            }

            override fun onPageScrollStateChanged(status: Int) {}
            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {}
        })
    }

    /**
     * 公告 设置
     */
    private fun dispatchNotices() {
        // Inflated once: findRecyclerView supplies layout parameters without the header being
        // attached to it, and the header is then handed to the news adapter, which must already
        // exist.
        if (headerView == null) {//首次加载查询header
            headerView = LayoutInflater.from(context).inflate(
                R.layout.find_header_layout,
                findRecyclerView,
                false)
            bannerViewPager = headerView?.findViewById(R.id.bannerViewPager)
            bannerDotLayout = headerView?.findViewById(R.id.bannerDotLayout)
            shoppingGuideImageView = headerView?.findViewById(R.id.shoppingGuideImageView)
            officeUseBikeImageView = headerView?.findViewById(R.id.officeUseBikeImageView)
            logisticsUseBikeImageView = headerView?.findViewById(R.id.logisticsUseBikeImageView)
            setThrottledClickListener(shoppingGuideImageView, 1)
            setThrottledClickListener(officeUseBikeImageView, 1)
            setThrottledClickListener(logisticsUseBikeImageView, 1)
            newsAdapter?.addHeaderView(headerView)
        }
        // Runs on every notice update, so the banner and dots are rebuilt each time.
        dispatchLoadToChildren()
    }

    /**
     * 假新闻设置
     */
    private fun dispatchFakeNews() {
        // showFakeNews later refills this same fakeNews list and notifies the adapter.
        newsAdapter = FakeNewsAdapter(context!!, fakeNews!!)
        findRecyclerView.layoutManager = LinearLayoutManager(context)
        findRecyclerView.adapter = newsAdapter
        findRecyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1, DensityUtils.dp2px(requireContext(), 5f), R.color.color_eff1f6, false))
        newsAdapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                fakeNews!![position].let {
                    ActivityNavigator.openWebPage(activity, "", it.hrefUrl)
                }
            }
        })
    }

    private fun dispatchVisibleToChildren() {
        bannerDotLayout?.removeAllViews()
        dotViews?.clear()
        for (bean in notices!!) {

            val dot = ImageView(context)
            val lp = LinearLayout.LayoutParams(DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 3f))

            // The first dot added is full white; each later dot is half-transparent white with a
            // 10 dp left gap. Every dot is 15 by 3 dp.
            if (bannerDotLayout!!.childCount > 0) {
                lp.setMargins(DensityUtils.dp2px(context, 10f), 0, 0, 0)
                dot.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white_color_50))
            } else {
                dot.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white_color))
            }
            dot.layoutParams = lp
            //加入当前点列表
            dotViews?.add(dot)
            //把点加入layout
            bannerDotLayout?.addView(dot)
        }
    }

    // Releasing the pager handler stops auto-scroll callbacks after the view is gone, and the
    // presenter's disposal cancels a find-data request still running.
    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy2()
        bannerViewPager?.releaseHandler()
        bannerViewPager = null

        // The lists are cleared and then dropped; onPageSelected checks notices for null before
        // using it.
        notices?.clear()
        notices = null

        dotViews?.clear()
        dotViews = null

        fakeNews?.clear()
        fakeNews = null
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightMode(activity, true)
    }

    /**
     * 新闻设置与显示
     */
    override fun showFakeNews(newses: ArrayList<FindResponse.DataBean.FakeNewsBean>?) {
        fakeNews?.clear()
        // On each arrival the placeholder is hidden, its image is recycled and the view is
        // detached from the refresh layout; then the list is shown.
        placeHolderScrollView.visibility = View.GONE
        ResourceUtils.recycleImage(placeHolderImageView)
        refreshLayout.removeView(placeHolderScrollView)
        findRecyclerView.visibility = View.VISIBLE
        // A null list leaves the news empty after the clear above.
        newses?.let { fakeNews?.addAll(it) }
        newsAdapter?.notifyDataSetChanged()
    }

    override fun showNotices(notices: ArrayList<FindResponse.DataBean.NoticesBean>?) {
        // The incoming list is copied into the fragment's own notices, which the banner adapter
        // reads, before the header and banner are rebuilt.
        this.notices?.clear()
        notices?.let { this.notices?.addAll(it) }
        dispatchNotices()
    }

    override fun hideRefreshing() {
        refreshLayout.finishRefresh()
    }

    override fun showEntryImages(firstImageUrl: String?, secondImageUrl: String?, thirdImageUrl: String?) {
        // Each entry image loads from its URL with the same rounded-corner arguments; null views
        // or URLs are passed to ImageLoader unchanged.
        ImageLoader.loadRoundedCornersFromUrl(
            shoppingGuideImageView,
            5,
            firstImageUrl,
            15)
        ImageLoader.loadRoundedCornersFromUrl(
            officeUseBikeImageView,
            5,
            secondImageUrl,
            15)
        ImageLoader.loadRoundedCornersFromUrl(
            logisticsUseBikeImageView,
            5,
            thirdImageUrl,
            15)
    }

    // Both a user pull and the initial autoRefresh arrive here and ask the presenter to load.
    override fun onRefresh(refreshlayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        presenter?.loadData()
    }

    override fun attachView(presenter: FindPresenterContract?) {
    }

    override fun loadData() {

    }

    // Returning true for every event consumes it, so the placeholder scroll view neither scrolls
    // nor passes touches through.
    private object TouchBlocker : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean = true
    }

    companion object

}
