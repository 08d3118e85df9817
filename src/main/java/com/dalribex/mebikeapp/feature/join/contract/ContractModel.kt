/*
 * Sends one POST request for a page of the contract list and returns the Disposable for that
 * request.
 */
package com.dalribex.mebikeapp.feature.join.contract

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinContractResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class ContractModel (context: Activity) : NetworkRepository(context) {
    /**
     * 合同列表
     */
    fun requestContracts(pageNum: Int, httpCallback: ResultHolder<JoinContractResponse>): Disposable {
        val map = HashMap<String, Any>()
        map["pageNum"] = pageNum
        // The page size is fixed at 20; pageNum comes from the presenter and starts at 1.
        map["pageSize"] = 20

        // The false flag and the callback are passed to HttpUtils unchanged; the response is
        // parsed as JoinContractResponse.
        return HttpUtils.postRequest(activity, ApiPaths.contractListUrl(), map, false, httpCallback, JoinContractResponse::class.java)
    }
}
