/*
 * Requests one page of the user's orders by posting pageNum and a fixed pageSize of 20. The
 * returned Disposable lets the caller track or dispose of the request.
 */
package com.dalribex.mebikeapp.feature.join.myjoin

import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.MyJoinResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class MyJoinModel(activity: MyJoinActivity) : NetworkRepository(activity) {

    fun fetchOrders(pageNum: Int, httpCallback: ResultHolder<MyJoinResponse>): Disposable {
        val map = mutableMapOf<String, Any>()
        map.apply {
            put("pageNum", pageNum)
            put("pageSize", 20)
        }
        return HttpUtils.postRequest(activity, ApiPaths.getJoinGetMyOrder(), map, false, httpCallback, MyJoinResponse::class.java)
    }
}
