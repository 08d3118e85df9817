/*
 * Builds the two order-payment requests as flat parameter maps and posts them through ApiRequests,
 * parsing replies as PayByOtherResponse. Both methods wrap the caller's ResultHolder in their own
 * holder. The wrapper shows a toast for every error, passes errors to the caller only for code
 * 121, and forwards non-null responses.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter
import com.dalribex.mebikeapp.util.ToastUtils

class OrderConfirmRequest(activity: Activity) : PayByOtherPresenter(activity) {
    fun requestPayOrder(
        bikeId: Int,
        payMethod: Int,
        pmallOrderId: Int,
        virGroupId: Int,
        takeUserName: String,
        takeUserPhone: String,
        takeUserAddrRemarks: String?,
        takeUserAddr: String,
        takeLatitude: Double,
        takeLongitude: Double,
        paymentType: Int,
        packageItemIds: String,
        takeType: Int?,
        callback: ResultHolder<PayByOtherResponse>?
    ): io.reactivex.disposables.Disposable? {
        // The map keeps keys whose value is null, such as takeUserAddrRemarks or takeType, so they
        // are still passed to ApiRequests.
        val map: HashMap<String, Any?> = hashMapOf()

        map["bikeId"] = bikeId
        map["payMethod"] = payMethod
        map["pmallOrderId"] = pmallOrderId
        map["virGroupId"] = virGroupId
        map["takeUserName"] = takeUserName
        map["takeUserPhone"] = takeUserPhone
        map["packageItemIds"] = packageItemIds
        map["takeUserAddrRemarks"] = takeUserAddrRemarks
        map["takeUserAddr"] = takeUserAddr
        map["takeLatitude"] = takeLatitude
        map["takeLongitude"] = takeLongitude
        // paymentType carries the caller's value, 25 from the presenter, separately from
        // payMethod, which holds the chosen WeChat or Alipay code.
        map["paymentType"] = paymentType
        map["takeType"] = takeType

        return ApiRequests.request(
            activity,
            ApiPaths.payOrderUrl(),
            map,
            true,
            object : ResultHolder<PayByOtherResponse>() {
                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    ToastUtils.showLibToast(activity, message)
                    // Only code 121 reaches the caller's onError. Other codes end at the toast.
                    if (code == 121) {
                        callback?.onError(code, message)
                    }
                }

                override fun setData(response: PayByOtherResponse?) {
                    super.setData(response)

                    // Drops a null response here, so the caller's setData never receives null from
                    // this path.
                    response?.apply {
                        callback?.setData(response)
                    }
                }

                // Routes results reported through onResult into onError above, so they also toast
                // and reach the caller only with code 121.
                override fun onResult(code: Int, message: String?) {
                    super.onResult(code, message)
                    onError(code, message)
                }
            },
            PayByOtherResponse::class.java
        )
    }

    /**
     * Mirrors requestPayOrder with a different endpoint, replacing takeType with accessoryIds. The
     * wrapper's error and response handling is the same.
     */
    fun requestPayOrderWithAccessories(
        bikeId: Int,
        payMethod: Int,
        pmallOrderId: Int,
        virGroupId: Int,
        takeUserName: String,
        takeUserPhone: String,
        takeUserAddrRemarks: String?,
        takeUserAddr: String,
        takeLatitude: Double,
        takeLongitude: Double,
        paymentType: Int,
        packageItemIds: String,
        accessoryIds: String?,
        callback: ResultHolder<PayByOtherResponse>?
    ): io.reactivex.disposables.Disposable? {
        val map: HashMap<String, Any?> = hashMapOf()

        map["bikeId"] = bikeId
        map["payMethod"] = payMethod
        map["pmallOrderId"] = pmallOrderId
        map["virGroupId"] = virGroupId
        map["takeUserName"] = takeUserName
        map["takeUserPhone"] = takeUserPhone
        map["packageItemIds"] = packageItemIds
        map["takeUserAddrRemarks"] = takeUserAddrRemarks
        map["takeUserAddr"] = takeUserAddr
        map["takeLatitude"] = takeLatitude
        map["takeLongitude"] = takeLongitude
        map["paymentType"] = paymentType
        // accessoryIds may be null, in which case it is sent as a null-valued key.
        map["accessoryIds"] = accessoryIds

        return ApiRequests.request(
            activity,
            ApiPaths.payOrderWithAccessoriesUrl(),
            map,
            true,
            object : ResultHolder<PayByOtherResponse>() {
                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    ToastUtils.showLibToast(activity, message)
                    if (code == 121) {
                        callback?.onError(code, message)
                    }
                }

                override fun setData(response: PayByOtherResponse?) {
                    super.setData(response)

                    response?.apply {
                        callback?.setData(response)
                    }
                }

                override fun onResult(code: Int, message: String?) {
                    super.onResult(code, message)
                    onError(code, message)
                }
            },
            PayByOtherResponse::class.java
        )
    }


}
