/*
 * Wraps the order endpoints for the shopping screens. Each method packs its arguments into a
 * parameter map, picks an endpoint and hands both to ApiRequests.request with the callback and
 * response class, returning the Disposable. Select type 1 routes the list, detail and operate
 * calls to enterprise URLs, and any other value routes them to the regular ones.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyOrderProgressResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse
import com.dalribex.mebikeapp.feature.personal.company.usebike.UseBikeApi
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

/**
 * 订单接口
 */
class ShoppingOrderApi(activity: Activity) : UseBikeApi(activity) {

    /**
     * plantNo may be null and is still put into the map, which is why this map allows null values.
     */
    fun queryOrderProgress(orderNo: String, plantNo: String?, callback: ResultHolder<BuyOrderProgressResponse>?): Disposable {
        val params = HashMap<String, Any?>()
        params.put("orderNo", orderNo)
        params.put("plantNo", plantNo)
        return ApiRequests.request(activity, ApiPaths.getPmallBikeConfirmScan(), params, true, callback, BuyOrderProgressResponse::class.java)
    }

    /**
     * 查询订单列表
     */
    fun queryOrderList(pageStatus: Int, pageNumber: Int, selectType: Int, callback: ResultHolder<ShoppingOrderResponse>?): Disposable {
        val postData = HashMap<String, Any>()
        postData["type"] = pageStatus
        postData["pageNum"] = pageNumber
        // Page size is fixed at 20; the presenter supplies pageNum starting from 1.
        postData["pageSize"] = 20
        postData["selectType"] = selectType
        val orderListUrl = if (selectType == 1) ApiPaths.ApiUrls.enterpriseOrderListUrl() else ApiPaths.ApiUrls.orderListUrl()
        // Unlike the other calls here, this one passes false as the fourth argument to
        // ApiRequests.request.
        return ApiRequests.request(activity, orderListUrl, postData, false, callback, ShoppingOrderResponse::class.java)
    }


    /**
     * 查询订单详情
     */
    fun queryOrderDetail(orderNo: String, selectType: Int, callback: ResultHolder<ShoppingOrderDetailResponse>?): Disposable {
        val params = HashMap<String, Any>()
        params.put("orderNo", orderNo)
        // Here selectType is sent in the parameters as well as choosing the URL.
        params["selectType"] = selectType
        val detailUrl = if (selectType == 1) ApiPaths.ApiUrls.enterpriseOrderDetailUrl() else ApiPaths.ApiUrls.orderDetailUrl()
        return ApiRequests.request(activity, detailUrl, params, true, callback, ShoppingOrderDetailResponse::class.java)
    }


    /**
     * 操作订单
     */
    fun operateOrder(orderNo: String, selectType: Int, callback: ResultHolder<BaseResponse>?): Disposable {
        val params = HashMap<String, Any>()
        // Only orderNo is sent; selectType just chooses between the enterprise URL and the regular
        // one.
        params.put("orderNo", orderNo)
        val detailUrl = if (selectType == 1) ApiPaths.ApiUrls.enterpriseOperateOrderUrl() else ApiPaths.ApiUrls.operateOrderUrl()
        return ApiRequests.request(activity, detailUrl, params, true, callback, BaseResponse::class.java)
    }
}
