/*
 * Requests one page of ride orders for a bike as a POST with pageNum, a fixed pageSize of 20, and
 * bikeId. It returns the Disposable from HttpUtils.postRequest, so the caller holds the running
 * request; the reply goes to the given ResultHolder.
 */
package com.dalribex.mebikeapp.feature.personal.company.history_route

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.company_personal.HistoryRouteResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class HistoryRouteModel(activity: Activity) : NetworkRepository(activity) {

    fun requestRideOrders(
        bikeId: Int,
        pageNum: Int,
        callback: ResultHolder<HistoryRouteResponse>?
    ): Disposable {
        val params: MutableMap<String, Any> = HashMap()
        params["pageNum"] = pageNum
        // Both the presenter's page counter and the activity's appending assume a page size of 20.
        params["pageSize"] = 20
        params["bikeId"] = bikeId

        return HttpUtils.postRequest(
            activity,
            ApiPaths.bikeSearchBigReturnAreaV2,
            params,
            false,
            callback,
            HistoryRouteResponse::class.java
        )
    }
}
