/*
 * Shows the user's orders as a paged pull-to-refresh list and opens an order's details when a row
 * is tapped. Refresh and load-more gestures call MyJoinPresenterImpl.loadOrders, which fetches a
 * page through MyJoinModel and reports back through the MyJoinView methods here. The orders list
 * is the same instance MyJoinAdapter renders, so each change to it is followed by
 * notifyDataSetChanged. The list reloads on first open, on a retry tap, on a true renewalSuccess
 * bus event, and when the details screen returns result code 0x0b.
 */
package com.dalribex.mebikeapp.feature.join.myjoin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.data.response.join.MyJoinResponse
import com.dalribex.mebikeapp.feature.join.details.JoinDetailsActivity
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.velnono.base.bus.livedata.LiveDataBus
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.layout_recyclerview_only.*

/**
 * 我的订购  列表
 */
class MyJoinActivity : BaseActivity(), MyJoinView, OnRefreshListener, OnLoadMoreListener {

    // Does nothing, because the presenter is created directly in the field below rather than
    // attached.
    override fun attachView(presenter: MyJoinPresenter) = Unit

    private val presenter = MyJoinPresenterImpl(this, this)
    // Shared by reference with the adapter: showOrders and showEmpty change it in place and then
    // notify the adapter.
    private val orders = ArrayList<MyJoinResponse.DataBean.OrderBean>()
    private val adapter = MyJoinAdapter(this, orders, R.layout.item_my_join_order)

    override fun shouldShowToolbar() = true
    override fun getLayoutResId() = R.layout.layout_recyclerview_only
    override fun getTitleText() = "我的订购"

    override fun onCreateContent(savedInstanceState: Bundle?) {
        recyclerview.setBackgroundColor(ResourceUtils.getColor(R.color.background_color))
        refreshLayout.setRefreshHeader(MaterialHeader(this).apply {
            setShowBezierWave(false)
            setColorSchemeColors(ContextCompat.getColor(this@MyJoinActivity, R.color.main_color))
        })
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color)

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerview.layoutManager = manager
        recyclerview.setHasFixedSize(true)
        recyclerview.adapter = adapter

        refreshLayout.setOnRefreshListener(this as OnRefreshListener)
        refreshLayout.setOnLoadMoreListener(this as OnLoadMoreListener)

        setClickThrottle(btPageErrorRefresh, 1)
        setClickThrottle(btTrayAgain, 1)
        adapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                val intent = Intent()
                intent.setClass(this@MyJoinActivity, JoinDetailsActivity::class.java)
                intent.putExtra("orderNo", orders[position].orderNo)
                startActivityForResult(intent, 66)
            }
        })

        LiveDataBus.get().with("renewalSuccess", Boolean::class.java)
                .observe(this, Observer<Boolean> {
                    // Comparing with true also ignores a null value from the bus, and the ?. call
                    // skips the refresh if the view lookup returns null.
                    if (it == true) {
                        refreshLayout?.autoRefresh()
                    }

                })

        // Starts the first load automatically, which calls back into onRefresh(refreshlayout) and loads
        // page 1.
        refreshLayout.autoRefresh()
    }


    // Called after a first-page response arrives, and closes both the refresh header and any
    // load-more footer.
    override fun finishRefresh() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore(false)
    }

    // Called after a later page arrives, to close the load-more footer.
    override fun enableLoadMore() {
        refreshLayout.finishLoadMore(true)
    }

    // Clearing the rows first means the no-data panel shows whenever the adapter then reports no
    // items. The presenter calls this for an empty first page and for a failed refresh.
    override fun showEmpty() {
        orders.clear()
        adapter.notifyDataSetChanged()
        if (adapter.itemCount <= 0) {
            llNodata.visibility = View.VISIBLE
        }
        refreshLayout.finishLoadMore(true)
    }

    // The no-network panel appears only when nothing is listed, so a failed later page leaves the
    // loaded rows on screen.
    override fun showNetworkError() {
        if (adapter.itemCount <= 0) {
            llNonet.visibility = View.VISIBLE
        }
        refreshLayout.finishLoadMore(true)
    }

    // A refresh replaces the rows and a later page appends to them. For example, a first page of
    // 20 plus a second page of 20 gives 40 rows.
    override fun showOrders(mDatas: List<MyJoinResponse.DataBean.OrderBean>, isRefresh: Boolean) {
        if (isRefresh) orders.clear()
        orders.addAll(mDatas)
        adapter.notifyDataSetChanged()
    }

    // The presenter calls this before acting on each response, so only the panel chosen afterwards
    // stays visible.
    override fun hideStatusViews() {
        llNonet.visibility = View.GONE
        llError.visibility = View.GONE
        llNodata.visibility = View.GONE
    }

    // Both retry buttons start the same refresh, which goes through onRefresh and reloads page 1.
    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        if (v == btPageErrorRefresh) {
            refreshLayout.autoRefresh()
        } else if (v == btTrayAgain) {
            refreshLayout.autoRefresh()
        }
    }

    // Closes the load-more footer. The toast appears only for a non-empty message, and the shown
    // presenter passes an empty one.
    override fun showRefreshError(result: String) {
        refreshLayout.finishLoadMore()
        refreshLayout.finishLoadMore(false)
        if (!TextUtils.isEmpty(result)) {
            ToastUtils.showLibToast(this, result)
        }
    }

    // Closes the refresh header and the load-more footer, and like showRefreshError shows a toast
    // only for a non-empty message.
    override fun showLoadMoreError(result: String) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore(true)
        if (!TextUtils.isEmpty(result)) {
            ToastUtils.showLibToast(this, result)
        }
    }

    // pull to refresh: reload from the first page
    override fun onRefresh(refreshlayout: RefreshLayout) {
        // The 5000 ms delay closes the header even if no response callback ends the refresh before
        // then.
        refreshLayout.finishRefresh(5000)
        presenter.loadOrders(true)
    }

    // load the next page
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        refreshLayout.finishRefresh(5000)
        presenter.loadOrders(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 0x42 is 66, the request code used when opening JoinDetailsActivity, and only result code
        // 0x0b triggers a reload.
        if (requestCode == 0x42) {
            if (resultCode == 0x0b) {
                refreshLayout?.autoRefresh()
            }
        }

    }

    companion object {

        /**
         * Starts this screen from any activity without extras.
         */
        @JvmStatic
        fun launch(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, MyJoinActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
