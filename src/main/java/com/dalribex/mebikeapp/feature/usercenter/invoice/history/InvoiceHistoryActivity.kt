/*
 * Shows the user's invoice history as a paged, pull-to-refresh list. The activity owns the data
 * list and hands that same list to InvoiceHistoryAdapter. The presenter delivers each page through
 * showInvoices, which edits the list and notifies the adapter. Refresh and load-more requests go
 * to the presenter's onRefresh and onLoad. initData2 creates the presenter and adapter before
 * calling autoRefresh, so both exist by then.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryRecordResponse
import com.dalribex.mebikeapp.feature.usercenter.invoice.history.details.InvoiceHistoryDetailsActivity
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration
import kotlinx.android.synthetic.main.activity_base_refresh.*

class InvoiceHistoryActivity : BaseRefreshActivity<InvoiceHistoryView, InvoiceHistoryListView>(), InvoiceHistoryListView {

    // Shared by reference with the adapter, so the position in an item click indexes the same
    // record the adapter shows.
    private val data = arrayListOf<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>()

    private var adapter: InvoiceHistoryAdapter? = null

    private var presenter: InvoiceHistoryView? = null

    override fun initToolbar(): BaseRecyclerAdapter<Any?> {
        return adapter as BaseRecyclerAdapter<Any?>
    }

    override fun initData2() {
        presenter = InvoiceHistoryPresenter(this, this)
        adapter = InvoiceHistoryAdapter(this, data)

        // The list gets 15dp top, left and right margins, with no bottom margin.
        val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = DensityUtils.dp2px(this, 15f)
        layoutParams.leftMargin = DensityUtils.dp2px(this, 15f)
        layoutParams.rightMargin = DensityUtils.dp2px(this, 15f)
        recyclerview.layoutParams = layoutParams
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        // Rows are separated by a 15dp divider in the background color, the same color set on the
        // refresh layout, list and container below.
        recyclerview.addItemDecoration(DividerItemDecoration(this,
                1, DensityUtils.dp2px(this, 15f), R.color.background_color))
        refreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        recyclerview.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        recyclerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        // Calls autoRefresh() on refreshLayout once the list is fully set up.
        refreshLayout.autoRefresh()
        adapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                InvoiceHistoryDetailsActivity.start(this@InvoiceHistoryActivity, data[position].invoiceId, data[position].invoiceStatus)
            }
        })
    }

    override fun loadMoreData() {
        presenter?.onLoad()
    }

    override fun refreshData() {
        presenter?.onRefresh()
    }

    override fun getPageTitle(): String {
        return getString(R.string.invoice_history_title)
    }

    override fun showInvoices(invoices: ArrayList<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>, refresh: Boolean) {
        // A refresh replaces the list and a load-more appends to it: with 20 records shown, a next
        // page of 20 makes 40.
        if (refresh) data.clear()
        data.addAll(invoices)
        adapter?.notifyDataSetChanged()
    }

    override fun shouldShowToolbar(): Boolean = true
}
