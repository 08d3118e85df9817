/*
 * Builds parameter maps for the bike purchase flow and sends them through ApiRequests. For payment
 * and config, an orderType of 1 picks the V1 URL and any other value picks the regular one. The
 * class extends PayByOtherPresenter, so activity and the cancelOrder call used by the presenter
 * come from that parent. requestPayOrder wraps the caller's callback, toasting every error and
 * forwarding only some of them. The other two requests pass the caller's callback straight
 * through. Each method returns the Disposable so the caller can track it.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.CouponNumPersonalResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.disposables.Disposable

class BuyBikeConfigApi(activity: Activity) : PayByOtherPresenter(activity) {

    /**
     * 支付订单
     */
    fun requestPayOrder(
        orderType: Int,
        couponId: Int,
        payMethod: Int,
        paymentType: Int,
        goodsType: Int,
        goodsId: Int,
        productId: Int,
        productColorId: Int,
        packageItemIds: String,
        takeType: Int,
        takeUserName: String,
        takeUserPhone: String,
        takeUserAddrRemarks: String,
        takeUserAddr: String,
        takeLatitude: Double,
        takeLongitude: Double,
        bikeId: Int,
        accessoryIds: String,
        httpCallback: ResultHolder<PayByOtherResponse>?

    ): Disposable? {
        // Values are typed Any? so that a coordinate can be sent either as a Double or as an empty
        // string.
        val map = HashMap<String, Any?>()
        map["payMethod"] = payMethod     // 支付方式
        map["paymentType"] = paymentType
        map["goodsId"] = goodsId
        map["productId"] = productId     // 产品id
        map["goodsType"] = goodsType     // 产品类型
        map["productColorId"] = productColorId   // 产品颜色id
        map["packageItemIds"] = packageItemIds

        map["takeType"] = takeType    // 取车类型
        map["takeUserName"] = takeUserName    // 联系人姓名
        map["takeUserPhone"] = takeUserPhone  // 联系人电话
        map["takeUserAddrRemarks"] = takeUserAddrRemarks     // 地址备注
        map["takeUserAddr"] = takeUserAddr
        map["bikeId"] = bikeId  // 车辆id
        map["accessoryIds"] = accessoryIds
        // A couponId of -1 means no coupon, and the key is left out of the map entirely.
        if (couponId != -1) {
            map["couponId"] = couponId
        }
        // Exactly 0.0 counts as unset and is sent as "". For example, 31.2 is sent as 31.2, while
        // 0.0 is sent as "".
        map["takeLatitude"] = if (takeLatitude == 0.0) "" else takeLatitude
        map["takeLongitude"] = if (takeLongitude == 0.0) "" else takeLongitude
        val urlPath = if (orderType == 1) {
            ApiPaths.ApiUrls.payOrderUrlV1()
        } else {
            ApiPaths.ApiUrls.payOrderUrl()
        }
        return ApiRequests.request(activity, urlPath, map, true, object : ResultHolder<PayByOtherResponse>() {
            override fun onError(i: Int, s: String?) {
                super.onError(i, s)
                ToastUtils.showLibToast(activity, s)
                // Every error shows a toast, but only code 121 reaches httpCallback; for any other
                // code the caller is never told.
                if (i == 121) {
                    httpCallback?.onError(i, s)
                }
            }

            override fun setData(responseBean: PayByOtherResponse?) {
                super.setData(responseBean)
                // A null response is dropped without notifying the caller.
                if (responseBean != null) {
                    httpCallback?.setData(responseBean)
                }
            }

            override fun onFailure(i: Int, s: String?) {
                super.onFailure(i, s)
                // Failures go through this object's onError, so they also toast and are forwarded
                // only when the code is 121.
                onError(i, s)
            }
        }, PayByOtherResponse::class.java)
    }


    /**
     * Fetches purchase configuration for a product, goods and bike id. The caller's callback
     * handles both success and error.
     */
    fun requestBuyConfig(orderType: Int, productId: Int, goodsId: Int, bikeId: Int, httpCallback: ResultHolder<BuyBikeConfigResponse>): Disposable {
        val params: MutableMap<String, Any> = mapOf("productId" to productId, "goodsId" to goodsId, "bikeId" to bikeId).toMutableMap()
        val urlPath = if (orderType == 1) {
            ApiPaths.ApiUrls.buyConfigUrlV1()
        } else {
            ApiPaths.ApiUrls.buyConfigUrl()
        }
        return ApiRequests.request(activity, urlPath, params, true, httpCallback, BuyBikeConfigResponse::class.java)
    }


    /**
     * Fetches the coupon count for the chosen package items and sell way. It passes false where
     * the other two requests pass true.
     */
    fun requestCouponNum(
        sellWayId: Int,
        packageItemIds: String,
        httpCallback: ResultHolder<CouponNumPersonalResponse>
    ): Disposable {
        val params: MutableMap<String, Any> = mapOf("packageItemIds" to packageItemIds, "sellWayId" to sellWayId).toMutableMap()
        return ApiRequests.request(activity, ApiPaths.ApiUrls.couponNumUrl(), params, false, httpCallback, CouponNumPersonalResponse::class.java)
    }


}
