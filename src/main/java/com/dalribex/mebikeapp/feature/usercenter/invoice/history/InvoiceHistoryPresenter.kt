/*
 * Pages through invoice history for InvoiceHistoryListView, keeping a page counter that starts at
 * 1. onRefresh resets the counter and onLoad advances it, then loadPage asks InvoiceHistoryApi for
 * that page. Replies reach the view as a replaced or appended list, an empty state, or an error
 * message.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryRecordResponse

class InvoiceHistoryPresenter(context: Activity, mView: InvoiceHistoryListView) : BasePresenter(context), InvoiceHistoryView {

    val view = mView

    private var api: InvoiceHistoryApi? = InvoiceHistoryApi(context)
    private var page = 1

    private fun loadPage(refresh: Boolean) {
        api?.fetchInvoiceHistory(page, object : ResultHolder<InvoiceHistoryRecordResponse>() {

            override fun setData(response: InvoiceHistoryRecordResponse?) {
                super.setData(response)
                view.showLoading()
                if (refresh) view.hideLoading() else view.showRetry()
                response?.let {
                    // Because let is inline, return exits setData, so null data or an empty page
                    // leaves the shown list unchanged. An empty page shows the empty state even on
                    // load-more.
                    response.data ?: return
                    val invoiceRecord = response.data.invoiceRecord
                    if (invoiceRecord.isEmpty()) {
                        view.showEmpty()
                        return
                    }
                    view.showInvoices(invoiceRecord, refresh)
                }
            }

            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                onError(code, msg)
                view.refreshOrder()
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                if (refresh) {
                    view.showOrderMessage(msg)
                } else {
                    // A failed load-more rolls the counter back: if page 2 fails, the counter
                    // returns to 1 and the next onLoad asks for page 2 again.
                    page--
                    view.showOrderError(msg)
                }
            }
        })
    }

    override fun onLoad() {
        page++
        loadPage(false)
    }

    override fun onRefresh() {
        page = 1
        loadPage(true)
    }
}
