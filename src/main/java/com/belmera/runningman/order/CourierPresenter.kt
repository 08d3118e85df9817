/*
 * Asks the server for couriers near a coordinate pair and passes the reply to the presenter's
 * listeners. The coordinates are signed by ParamsBuilder under the same path string that later
 * tags the result, and a successful TraceResult is wrapped in a fresh OrderWrapper before
 * deliverResult.
 */
package com.belmera.runningman.order

import android.annotation.SuppressLint
import com.velnono.base.presenter.BasePresenter
import com.velnono.network.ApiManager
import com.belmera.runningman.api.RunApi
import com.belmera.runningman.api.RunBaseObserver
import com.belmera.runningman.bean.TraceResult
import com.belmera.runningman.result.OrderWrapper
import com.belmera.runningman.sign.ParamsBuilder

class CourierPresenter : BasePresenter<OrderWrapper>() {

    @SuppressLint("CheckResult")
    fun fetchNearCouriers(longitude: Double?, latitude: Double?) {
        // Null coordinates are still put in the map, and ParamsBuilder turns them into empty
        // strings instead of dropping the keys.
        val params = mutableMapOf<String, Any?>()
        params["longitude"] = longitude
        params["latitude"] = latitude
        ApiManager.instance.createService(RunApi::class.java)
            .getNearCourier(ParamsBuilder.buildParams("/user/near/courier", params))
            .compose(ApiManager.instance.bindObserver(object : RunBaseObserver<TraceResult>(this) {
                override fun onSuccess(message: String, trace: TraceResult?) {
                    val extra = OrderWrapper()
                    extra.orderResult = trace
                    deliverResult(extra, "/user/near/courier")
                }
            }))
    }
}
