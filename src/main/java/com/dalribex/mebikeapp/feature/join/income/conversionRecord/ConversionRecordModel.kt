/*
 * Fetches one page of conversion logs by POST through HttpUtils and passes only the inner result
 * list to the caller's ResultHolder. The page size is fixed at 20, and pageNum comes from the
 * caller. A null parsed response becomes an error with code -1. onResult is also routed to the
 * caller's onError. The returned Disposable belongs to this request.
 */
package com.dalribex.mebikeapp.feature.join.income.conversionRecord

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.ConversionRecordResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class ConversionRecordModel(context: Activity) : NetworkRepository(context) {

    fun fetchRecords(pageNum: Int, httpCallback: ResultHolder<ArrayList<ConversionRecordResponse.DataBean.ResultListBean>>): Disposable {
        val map = mutableMapOf<String, Any?>()
        map["pageNum"] = pageNum
        // The value is sent as the string "20". The activity's check for pages of 20 or more
        // depends on this size.
        map["pageSize"] = "20"
        return HttpUtils.postRequest(activity, ApiPaths.getJoinConversionCoinGetLogs(), map, false, object : ResultHolder<ConversionRecordResponse>() {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                httpCallback?.onError(code, message)
            }

            override fun setData(t: ConversionRecordResponse?) {
                super.setData(t)
                if (t == null) {
                    // Code -1 marks a parse failure raised here rather than an error code from the
                    // server.
                    onError(-1, activity.getString(R.string.json_error))
                    return
                }

                httpCallback?.setData(t.data.resultList)
            }

            override fun onResult(code: Int, message: String?) {
                super.onResult(code, message)
                onError(code, message)
            }

        }, ConversionRecordResponse::class.java)
    }
}
