/*
 * Fetches the current user's coupons with a body built by the caller and posts them as a
 * CouponResult tagged with the endpoint path. Only onSuccess is overridden, so errors and failures
 * go through RunBaseObserver's own handling, which receives the viewStatus holder.
 */
package com.belmera.runningman.order

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.velnono.base.request.BaseRequest
import com.velnono.base.viewmodel.LoadState
import com.velnono.network.ApiManager
import com.belmera.runningman.api.RunApi
import com.belmera.runningman.api.RunBaseObserver
import com.belmera.runningman.bean.CouponBean
import com.belmera.runningman.result.CouponResult
import com.belmera.runningman.sign.ParamsBuilder

class CouponRequest(private val viewStatus: MutableLiveData<LoadState>?) : BaseRequest<CouponResult>() {
    @SuppressLint("CheckResult")
    fun fetchCoupons(body: Map<String, Any?>) {
        ApiManager.getInstance()
            .createService(RunApi::class.java)
            .getMyCoupons(ParamsBuilder.buildParams("/user/getMyCoupon", body))
            .compose(
                ApiManager.getInstance().bindObserver(object : RunBaseObserver<ArrayList<CouponBean>>(this, viewStatus) {
                    // data may be null; it is stored as is without a check.
                    override fun onSuccess(msg: String, data: ArrayList<CouponBean>?) {
                        val bean = CouponResult()
                        bean.coupons = data
                        postResult(bean, "/user/getMyCoupon")
                    }
                })
            )
    }
}
