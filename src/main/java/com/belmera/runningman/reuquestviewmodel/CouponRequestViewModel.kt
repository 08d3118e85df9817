/*
 * Fetches the user's coupons for an amount and publishes them through LiveData. fetchCoupons
 * builds the parameter map and hands it to CouponRequest. CouponRequest reports back to this
 * object, which it was bound to at construction. Only a non-empty list from the coupon path
 * reaches observers; failures change nothing here.
 */
package com.belmera.runningman.reuquestviewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.velnono.base.request.BaseRequest
import com.velnono.base.net.RequestCallback
import com.velnono.base.util.CollectionUtils
import com.velnono.base.viewmodel.BaseViewModel
import com.belmera.runningman.bean.CouponBean
import com.belmera.runningman.result.CouponResult
import com.belmera.runningman.order.CouponRequest

class CouponRequestViewModel : BaseViewModel(), RequestCallback<CouponResult> {

    private val couponRequest = CouponRequest(viewStatusLiveData)
    val coupons = MutableLiveData<ArrayList<CouponBean>>()

    init {
        couponRequest.setCallback(this)
    }

    /**
     * The base release runs first, then the request is disposed, so no callback should arrive
     * after release.
     */
    override fun release() {
        super.release()
        couponRequest.dispose()
    }

    override fun onSuccess(request: BaseRequest<*>?, result: CouponResult?, requestPath: String?) {
        when (requestPath) {
            "/user/getMyCoupon" -> {
                // A null or empty list leaves coupons unchanged, so observers keep the previous
                // list rather than receiving an empty one.
                if (!CollectionUtils.isEmpty(result?.coupons)) {
                    coupons.value = result?.coupons
                }
            }
        }
    }


    fun fetchCoupons(amount: Double?) {
        val arrayMap = ArrayMap<String, Any?>()
        // The amount is sent even when null; the key is always present in the map.
        arrayMap["amount"] = amount
        couponRequest.fetchCoupons(arrayMap)
    }


    /**
     * Both error callbacks are empty, so a failed fetch never updates coupons.
     */
    override fun onError(request: BaseRequest<*>?, errorCode: Int, errorMsg: String?, requestPath: String?) {

    }

    override fun onResultError(request: BaseRequest<*>?, response: CouponResult?, errorCode: Int, errorMsg: String?, requestPath: String?) {

    }
}
