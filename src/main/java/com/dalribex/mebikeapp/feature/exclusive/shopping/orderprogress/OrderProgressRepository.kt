/*
 * Builds parameter maps for two order progress requests and sends each through
 * HttpUtils.postRequest, returning its Disposable so callers can cancel it.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.bike.BikeApi
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyOrderProgressResponse
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable
import java.util.HashMap

class OrderProgressRepository(activity: Activity) : BikeApi(activity) {

    /**
     *  购车订单流程查询
     */
    fun requestOrderProgress(orderNo: String, plateNo: String?, httpCallback: ResultHolder<BuyOrderProgressResponse>): Disposable {

        val params = HashMap<String, Any>()
        params["orderNo"] = orderNo
        // A null plate number is sent as an empty string.
        params["plateNo"] = plateNo ?: ""


        // Passes BuyOrderProgressResponse as the response class along with the callback.
        return HttpUtils.postRequest(activity, ApiPaths.getPmallBikeConfirmScan(), params, true,
                httpCallback, BuyOrderProgressResponse::class.java)
    }

    /**
     *  购车流程列表
     */
    fun requestProcessList(orderNo: String, httpCallback: ResultHolder<ListProcessBean>?): Disposable {

        val params = HashMap<String, Any>()
        params["orderNo"] = orderNo


        // The callback may be null here, unlike in requestOrderProgress.
        return HttpUtils.postRequest(activity, ApiPaths.getPmallOrderProcessList(), params, true,
                httpCallback, ListProcessBean::class.java)
    }



}
