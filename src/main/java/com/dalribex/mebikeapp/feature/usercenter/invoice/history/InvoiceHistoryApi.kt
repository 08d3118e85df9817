/*
 * Requests one page of invoice history by posting pageNum and a fixed pageSize of 20. It returns
 * the Disposable from HttpUtils.postRequest so the request can be cancelled.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths as ApiUrls
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryRecordResponse
import com.dalribex.mebikeapp.http.HttpUtils

class InvoiceHistoryApi(context: Activity) : NetworkRepository(context) {

    fun fetchInvoiceHistory(page: Int, httpCallback: ResultHolder<InvoiceHistoryRecordResponse>): io.reactivex.disposables.Disposable {
        val map = mutableMapOf<String, Any>()
        // page starts at 1, because InvoiceHistoryPresenter resets it to 1 on refresh.
        map["pageNum"] = page
        map["pageSize"] = 20
        return HttpUtils.postRequest(activity, ApiUrls.invoiceHistoryUrl(), map, false, httpCallback, InvoiceHistoryRecordResponse::class.java)
    }
}
