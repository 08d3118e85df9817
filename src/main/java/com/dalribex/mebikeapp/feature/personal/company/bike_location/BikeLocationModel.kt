/*
 * Sends the refresh bike location request with a progress indicator and unwraps the response for
 * the caller. Errors are shown as a toast. Only a response whose data part is non-null reaches the
 * caller's ResultHolder. The returned Disposable is handed back so the presenter can track the
 * request.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_location

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.company_personal.RefreshBikeLocationResponse
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.disposables.Disposable

class BikeLocationModel(mContext: Activity) : NetworkRepository(mContext) {
    fun requestBikeLocation(bikeId: Int, callback: ResultHolder<RefreshBikeLocationResponse.DataBean>): Disposable {
        val params = mutableMapOf<String, Any>()
        params["bikeId"] = bikeId
        return ApiRequests.requestWithProgress(activity, ApiPaths.getPmallRefreshLocation(), params, object : ResultHolder<RefreshBikeLocationResponse>() {
            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                ToastUtils.showLibToast(activity, msg)
            }

            override fun setData(t: RefreshBikeLocationResponse?) {
                super.setData(t)
                t?.run {
                    // When data is null the callback never fires, so the view keeps whatever it
                    // showed before.
                    data?.run {
                        callback.setData(this)
                    }
                }
            }

            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                // Every onResult is routed through onError, so its message is also toasted.
                onError(code, msg)
            }

        }, RefreshBikeLocationResponse::class.java)
    }

}
