/*
 * Base activity for a pull-to-refresh list screen on the shared recyclerview layout, acting as the
 * order view for a presenter of type P. onCreateContent styles the SmartRefreshLayout header,
 * fills the no-data text and image from overridable hooks, and registers this class for refresh
 * and load-more before handing over to initData2(). Presenter callbacks then toggle the
 * no-network, error and no-data layouts and close the refresh header or footer. Every view is
 * reached through findCachedView(), which memoises findViewById per id.
 */
package com.dalribex.mebikeapp.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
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
 * 带刷新列表Activity基类
 */
abstract class BaseRefreshActivity<P : Lifecycle2, V : OrderActionView<P>> : BaseActivity(),
        OnRefreshListener, OnLoadMoreListener, OrderActionView<P> {

    /**
     * 初始化刷新列表相关特殊的操作
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setRefreshHeader(MaterialHeader(this).apply {
            setShowBezierWave(false)
            setColorSchemeColors(ContextCompat.getColor(this@BaseRefreshActivity, R.color.main_color))
        })
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setEnableHeaderTranslationContent(false)
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setPrimaryColorsId(R.color.main_color,
                R.color.main_color,
                R.color.main_color)
        (findCachedView(R.id.noDataTextView) as TextView).text = showGpsSettingsDialog()
        (findCachedView(R.id.noDataTextView) as TextView).setTextColor(getNoDataTextColor())
        (findCachedView(R.id.noDataImageView) as ImageView).layoutParams.width = ResourceUtils.dpToPx(60F)
        (findCachedView(R.id.noDataImageView) as ImageView).layoutParams.height = ResourceUtils.dpToPx(35F)

        // The no-data image is a resource id from showPermissionDeniedDialog(), loaded into the
        // 60x35 dp image view sized just above.
        ImageLoader.loadImage(showPermissionDeniedDialog(), (findCachedView(R.id.noDataImageView) as ImageView))

        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setOnRefreshListener(this as OnRefreshListener)
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setOnLoadMoreListener(this as OnLoadMoreListener)
        // Both retry buttons are handled in setViewClick(), which maps their ids to autoRefresh().
        setClickThrottle(findCachedView(R.id.btPageErrorRefresh) as Button, 1)
        setClickThrottle(findCachedView(R.id.btTrayAgain) as Button, 1)

        // RecyclerView 设置
        val rv = findCachedView(R.id.recyclerview) as RecyclerView
        rv.setHasFixedSize(true)

        // 子类初始化
        initData2()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // The header is scheduled to close after 5000 ms, which bounds the spinner, while
        // hideLoading() or showOrderMessage() can close it sooner.
        refreshlayout.finishRefresh(5000)
        refreshData()
    }

    /**
     * 开始加载
     */
    override fun showLoading() {
        (findCachedView(R.id.llNonet) as LinearLayout).visibility = View.GONE
        (findCachedView(R.id.llError) as LinearLayout).visibility = View.GONE
        (findCachedView(R.id.llNodata) as ConstraintLayout).visibility = View.GONE
    }

    /**
     * 停止加载
     */
    override fun hideLoading() {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).finishLoadMore()
    }

    override fun showRetry() {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).finishLoadMore(true)
    }

    override fun showEmpty() {
        // The no-data layout appears only while the adapter returned by initToolbar() holds no
        // items, so an empty later page leaves the existing rows visible.
        val itemCount = initToolbar()?.itemCount
        if (itemCount != null && itemCount <= 0) {
            (findCachedView(R.id.llNodata) as ConstraintLayout).visibility = View.VISIBLE
        }

        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishLoadMore(true)
    }

    override fun refreshOrder() {
        // Uses the same item-count check as showEmpty(), but reveals the error layout instead.
        val itemCount = initToolbar()?.itemCount
        if (itemCount != null && itemCount <= 0) {
            (findCachedView(R.id.llError) as LinearLayout).visibility = View.VISIBLE
        }

        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishLoadMore(true)
    }

    override fun getTitleText(): String = getPageTitle()

    /**
     * 获取无数据的文字颜色
     */
    open fun getNoDataTextColor(): Int = ResourceUtils.getColor(R.color.text_third_color)

    /**
     * 刷新数据
     * 子类实现
     */
    protected abstract fun refreshData()

    /**
     * 获取适配器（子类实现）
     */
    protected abstract fun initToolbar(): BaseRecyclerAdapter<Any?>

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v?.id) {
            R.id.btPageErrorRefresh, R.id.btTrayAgain -> {
                autoRefresh()
            }
        }
    }

    /**
     * autoRefresh() animates the header and fires onRefresh(), which calls refreshData().
     */
    open fun autoRefresh() {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).autoRefresh()
    }

    /**
     * 无数据时显示的文字
     */
    open fun showGpsSettingsDialog(): CharSequence = "没有数据哦"

    /**
     * 无数据时显示的图片
     */
    open fun showPermissionDeniedDialog(): Int = R.mipmap.ico_list_no_data

    /**
     * 显示提示信息
     */
    override fun showOrderMessage(message: String?) {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
        // A null or empty message only closes the header, with no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(this, message)
        }
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        refreshlayout.finishRefresh(5000)
        loadMoreData()
    }

    /**
     * 加载更多
     * 子类实现
     */
    protected abstract fun loadMoreData()

    /**
     * Passing false ends the footer in its failed state; a non-empty message is also toasted.
     */
    override fun showOrderError(message: String?) {
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).finishLoadMore(false)
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(this, message)
        }
    }

    override fun attachView(presenter: P) {
        bindPresenter(presenter)
    }

    /**
     * Subclasses inherit this layout, which must contain every id looked up here, because the
     * non-null casts throw on a missing view.
     */
    override fun getLayoutResId(): Int {
        return R.layout.layout_recyclerview_only
    }

    /**
     * 页面初始化加载
     */
    protected abstract fun initData2()

    /**
     * 页面标题
     */
    protected abstract fun getPageTitle(): String

    /**
     * Lazily created id-to-view map used by findCachedView(); it is never cleared in this class.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 缓存 findViewById 的结果
     */
    fun findCachedView(resId: Int): View? {
        if (this.viewCache == null) {
            this.viewCache = HashMap()
        }
        // For example, the first lookup of R.id.llError calls findViewById and stores the view,
        // and later lookups return it from the map. An id that resolves to null is stored as null
        // and looked up again on every call.
        var view = this.viewCache!![resId]
        if (view == null) {
            view = this.findViewById(resId)
            this.viewCache?.put(resId, view)
        }

        return view
    }

}
