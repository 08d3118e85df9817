/*
 * Fragment counterpart of the refresh-list base, built on BaseLazyLoadFragment so the first load
 * happens only when the page becomes visible or shown. initData() styles the SmartRefreshLayout,
 * fills the no-data text and image from overridable hooks, and registers the refresh listeners
 * before calling initData3(). loadData(), the lazy-load hook, then starts an auto refresh.
 * Presenter callbacks toggle the state layouts and close the header or footer. Views come from
 * findCachedView(), whose cache is tied to the current view hierarchy and emptied when that
 * hierarchy is destroyed.
 */
package com.dalribex.mebikeapp.base

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.order.payment.OrderActionView
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.HashMap

/**
 * 带刷新列表Fragment基类
 */
abstract class BaseRefreshFragment<P : Lifecycle2, V : OrderActionView<P>> : BaseLazyLoadFragment(),
    OnRefreshListener, OnLoadMoreListener, OrderActionView<P> {

    override fun initData() {
        // 尚未附加到 Activity 时不做初始化
        if (activity == null) {
            return
        }
        
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setRefreshHeader(MaterialHeader(activity!!).apply {
            setShowBezierWave(false)
            setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.main_color))
        })
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setEnableHeaderTranslationContent(false)
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color)

        (findCachedView(R.id.noDataTextView) as TextView).text = isParentHidden()
        (findCachedView(R.id.noDataTextView) as TextView).setTextColor(getEmptyTextColor())
        (findCachedView(R.id.noDataImageView) as ImageView).layoutParams.width = ResourceUtils.dpToPx(60F)
        (findCachedView(R.id.noDataImageView) as ImageView).layoutParams.height = ResourceUtils.dpToPx(35F)

        // The image resource comes from dispatchVisibleToChildren(), the open Int hook declared
        // below.
        ImageLoader.loadImage(dispatchVisibleToChildren(), (findCachedView(R.id.noDataImageView) as ImageView?))

        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setOnRefreshListener(this as OnRefreshListener)
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setOnLoadMoreListener(this as OnLoadMoreListener)
        setThrottledClickListener(findCachedView(R.id.btPageErrorRefresh) as Button, 1)
        setThrottledClickListener(findCachedView(R.id.btTrayAgain) as Button, 1)
        initData3()
    }

    /**
     * BaseLazyLoadFragment calls this on the first qualifying visibility or show, and
     * autoRefresh() animates the header and fires onRefresh(). The safe cast makes it a no-op when
     * the view is gone.
     */
    override fun loadData() {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.autoRefresh()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        refreshlayout.finishRefresh(5000)
        refreshData()
    }

    /**
     * Reached by pull-down, by loadData() and by the retry buttons. The header is scheduled to
     * finish after 5000 ms, while hideLoading() or showOrderMessage() can end it sooner, and then
     * loadMoreData() is called.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        refreshlayout.finishRefresh(5000)
        loadMoreData()
    }

    protected fun getEmptyTextColor(): Int = ResourceUtils.getColor(R.color.text_third_color)

    /**
     * 开始加载
     */
    override fun showLoading() {
        (findCachedView(R.id.llNonet) as LinearLayout?)?.visibility = View.GONE
        (findCachedView(R.id.llError) as LinearLayout?)?.visibility = View.GONE
        (findCachedView(R.id.llNodata) as ConstraintLayout?)?.visibility = View.GONE
    }

    /**
     * 停止加载
     */
    override fun hideLoading() {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishRefresh()
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishLoadMore(false)
    }

    override fun showRetry() {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishLoadMore(true)
    }

    override fun showEmpty() {
        // showLoading() first hides all three state layouts, so only the one chosen below can be
        // visible.
        showLoading()
        // The adapter comes from dispatchLoadToChildren(), the abstract adapter hook declared
        // below; the no-data layout shows only when that adapter has no items.
        val itemCount = dispatchLoadToChildren()?.itemCount
        if (itemCount != null && itemCount <= 0) {
            (findCachedView(R.id.llNodata) as ConstraintLayout?)?.visibility = View.VISIBLE
        }

        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishLoadMore(true)
    }

    override fun refreshOrder() {
        showLoading()
        val itemCount = dispatchLoadToChildren()?.itemCount
        // Uses the same check as showEmpty(), but reveals the error layout instead.
        if (itemCount != null && itemCount <= 0) {
            (findCachedView(R.id.llError) as LinearLayout).visibility = View.VISIBLE
        }

        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishLoadMore(true)
    }

    /**
     * The shared layout must contain every id looked up in this class.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_only
    }

    override fun onViewClick(v: View?) {
        super.onViewClick(v)
        when (v?.id) {
            R.id.btPageErrorRefresh, R.id.btTrayAgain -> {
                (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).autoRefresh()
            }
        }
    }

    /**
     * 刷新数据
     * 子类实现
     */
    protected abstract fun refreshData()

    /**
     * 页面初始化加载
     */
    protected abstract fun initData3()

    /**
     * 获取适配器
     */
    protected abstract fun dispatchLoadToChildren(): BaseRecyclerAdapter<Any?>

    /**
     * 无数据时显示的图片
     */
    open fun dispatchVisibleToChildren(): Int = R.mipmap.ico_list_no_data

    /**
     * 无数据时显示的文字
     */
    open fun isParentHidden(): CharSequence = "无订单信息"

    /**
     * 显示提示信息
     */
    override fun showOrderMessage(message: String?) {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishRefresh()

        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishLoadMore(true)

        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(activity, message)
        }
    }

    /**
     * 加载更多
     * 子类实现
     */
    abstract fun loadMoreData()

    override fun showOrderError(message: String?) {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishLoadMore(false)

        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(activity, message)
        }
    }

    /**
     * Cache of views from the current root view. It is cleared in onDestroyView() because the next
     * view hierarchy creates new View objects.
     */
    private var viewCache: HashMap<Int, View?>? = null


    open fun findCachedView(resId: Int): View? {
        if (this.viewCache == null) {
            this.viewCache = HashMap()
        }

        var view = this.viewCache!![resId]
        if (view == null) {
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            val root = this.view ?: return null
            view = root.findViewById(resId)
            viewCache!![resId] = view
        }

        return view
    }

    override fun clearCachedViews() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

}
