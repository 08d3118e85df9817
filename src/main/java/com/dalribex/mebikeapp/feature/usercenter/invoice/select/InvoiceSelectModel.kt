/*
 * Fetches one page of selectable invoices for an invoice type and passes only the data part of the
 * response on to the caller. requestInvoiceList puts pageNum, pageSize and type into an
 * insertion-ordered map and sends it through ApiRequests.request with the refresh flag. It returns
 * the Disposable so the caller can cancel the request, and ResultAdapter sits between the raw
 * response and the caller's callback.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.select

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceSelectResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

class InvoiceSelectModel(mContext: Activity) : NetworkRepository(mContext) {


    /**
     * Sent unchanged with every page request.
     */
    private val pageSize = 30


    fun requestInvoiceList(type: Int, pageNum: Int, refresh: Boolean,
           httpCallback: ResultHolder<InvoiceSelectResponse.DataBean>): Disposable {
        val map = LinkedHashMap<String, Any>()

        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["type"] = type
        return ApiRequests.request(activity, ApiPaths.invoiceSelectUrl(),
               map, refresh, ResultAdapter(httpCallback), InvoiceSelectResponse::class.java)
    }

    /**
     * Errors and results pass straight through to the caller, but a response whose data is null
     * produces no setData call on the caller.
     */
    private class ResultAdapter(private val httpCallback: ResultHolder<InvoiceSelectResponse.DataBean>?) : ResultHolder<InvoiceSelectResponse>() {

        override fun setData(response: InvoiceSelectResponse?) {
            super.setData(response)
            if (response?.data != null) {
                httpCallback?.setData(response.data)
            }
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            super.onError(errorCode, errorMsg)
            httpCallback?.onError(errorCode, errorMsg)
        }

        override fun onResult(errorCode: Int, errorMsg: String?) {
            super.onResult(errorCode, errorMsg)
            httpCallback?.onResult(errorCode, errorMsg)
        }


    }
}
