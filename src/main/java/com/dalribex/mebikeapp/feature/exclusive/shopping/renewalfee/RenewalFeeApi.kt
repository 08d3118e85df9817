/*
 * Builds and sends the renewal shop's POST requests through HttpUtils, each with a parameter map
 * and the response class to parse into. It extends PayByOtherPresenter and uses the inherited
 * activity for every call, so RenewalFeePresenter reaches both these requests and the parent's
 * payment calls through one instance. Every method returns the request's Disposable and passes
 * results to the given ResultHolder, which may be null.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyConfigCommitResponse
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter
import io.reactivex.disposables.Disposable

class RenewalFeeApi(activity: Activity) : PayByOtherPresenter(activity) {

    /**
     * Sends bikeId and pmallOrderId to the renewal-packages endpoint; fetchRenewalConfig sends the
     * same pair to the bluetooth-package endpoint.
     */
    fun fetchBikeConfig(bikeId: Int,pmallOrderId:Int,callback: ResultHolder<BuyBikeConfigResponse>?): Disposable {
        return HttpUtils.postRequest(activity, ApiPaths.pmallGetRenewalPackagesV3, hashMapOf<String, Any>().apply {
            this["bikeId"] = bikeId
            this["pmallOrderId"] = pmallOrderId
        }, true, callback, BuyBikeConfigResponse::class.java)
    }

    /**
     * Same parameters as fetchBikeConfig plus packageType, sent to the recharge-packages endpoint.
     */
    fun fetchBikeConfigByPackage(bikeId: Int, pmallOrderId:Int,packageType:Int, callback: ResultHolder<BuyBikeConfigResponse>?): Disposable {
        return HttpUtils.postRequest(activity, ApiPaths.pmallGetRechargePackagesV2, hashMapOf<String, Any>().apply {
            this["bikeId"] = bikeId
            this["pmallOrderId"] = pmallOrderId
            this["packageType"] = packageType
        }, true, callback,BuyBikeConfigResponse::class.java)
    }

    /**
     * packageItemIds is sent as one string exactly as given. For example, couponId -1 with bikeId
     * 5 yields a map holding only bikeId, pmallOrderId, packageItemIds and virGroupId, with no
     * couponId key.
     */
    fun commitOrder(couponId: Int,bikeId: Int,pmallOrderId:Int,packageItemIds:String,virGroupId:Int, callback: ResultHolder<BuyConfigCommitResponse>?): Disposable {
        return HttpUtils.postRequest(activity, ApiPaths.pmallCreateRenewalOrderV4, hashMapOf<String, Any>().apply {

            //couponId为-1时不传
            if (couponId != -1){
                this["couponId"] = couponId
            }
            this["bikeId"] = bikeId
            this["pmallOrderId"] = pmallOrderId
            this["packageItemIds"] = packageItemIds
            this["virGroupId"] = virGroupId
        }, true, callback,BuyConfigCommitResponse::class.java)
    }

    fun fetchRenewalConfig(bikeId: Int, pmallOrderId: Int, callback: ResultHolder<BuyBikeConfigResponse>?): Disposable {
        return HttpUtils.postRequest(activity, ApiPaths.pmallGetBluetoothPackage, hashMapOf<String, Any>().apply {
            this["bikeId"] = bikeId
            this["pmallOrderId"] = pmallOrderId
        }, true, callback, BuyBikeConfigResponse::class.java)
    }

    /**
     * Looks up by order number alone, posting a one-entry map.
     */
    fun fetchConfigByOrderNo(orderNo: String,callback: ResultHolder<BuyBikeConfigResponse>?): Disposable{
        return HttpUtils.postRequest(activity, ApiPaths.pmallGetAccessoryInfo, hashMapOf<String, Any>().apply {
            this["orderNo"] = orderNo
        }, true, callback,BuyBikeConfigResponse::class.java)

    }

}
