/*
 * Builds and posts the paged request for either record list and adapts the response wrapper to the
 * list-level callback the presenter passes in. Success unwraps the response's data list; a result
 * code, an error or a null body is forwarded to that callback's onResult or onError.
 */
package com.dalribex.mebikeapp.feature.join.record

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinRecordResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class JoinRecordModel(context:Activity) : NetworkRepository(context) {
    //0为收益明细，1为提现明细
    fun requestRecords(
        type: Int,
        pageNum: Int,
        httpCallback: ResultHolder<ArrayList<JoinRecordResponse.DataBean>>
    ): Disposable {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["pageNum"] = pageNum
        // Page size is fixed at 20, and pageNum is passed through unchanged from the presenter.
        map["pageSize"] = 20
        // The income-detail path is the default, so any type other than 1 requests income records.
        var url = ApiPaths.getJoinGetProfitDetail()
        if (type == 0) {
            url = ApiPaths.getJoinGetProfitDetail()
        } else if (type == 1) {
            url = ApiPaths.getJoinGetWithDrawList()
        }
        return HttpUtils.postRequest(
            getActivity(),
            url,
            map,
            false,
            object : ResultHolder<JoinRecordResponse>() {
                override fun onResult(resultCode: Int, message: String?) {
                    super.onResult(resultCode, message)
                    httpCallback?.onResult(resultCode, message)
                }

                override fun onError(e: Int, message: String?) {
                    super.onError(e, message)
                    httpCallback?.onError(e, message)
                }

                override fun setData(t: JoinRecordResponse?) {
                    super.setData(t)
                    if (t == null) {
                        // A null body is turned into a -1 result with the json_error text, so the
                        // caller takes its failure path.
                        onResult(-1, getActivity().getString(R.string.json_error))
                        return
                    }
                    httpCallback?.setData(t.data)
                }
            },
            JoinRecordResponse::class.java
        )

    }
}
