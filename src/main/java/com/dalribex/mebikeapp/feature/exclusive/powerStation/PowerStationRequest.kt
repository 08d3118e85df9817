/*
 * Sends the stored location and a bike id to the battery-swap-site search and passes the resulting
 * site list to the caller's ResultHolder. A null response, null data or an empty list shows a
 * no-sites toast instead, and the caller's setData is not called. Errors and onResult calls show
 * the server message as a toast. The Disposable from ApiRequests.requestQuietly is returned to the
 * caller.
 */
package com.dalribex.mebikeapp.feature.exclusive.powerStation

import android.app.Activity

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ToastUtils

import io.reactivex.disposables.Disposable

class PowerStationRequest(mContext: Activity) : NetworkRepository(mContext) {
    fun requestPowerStations(bikeId: Int, httpCallback: ResultHolder<ArrayList<PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean>>): Disposable {
        // Coordinates come from AppState.locationConfig, so the results are relative to the stored
        // location, not to a fresh fix.
        val params: MutableMap<String, Any> = mutableMapOf()
        params["latitude"] = AppState.locationConfig.latLng.latitude
        params["longitude"] = AppState.locationConfig.latLng.longitude
        params["bikeId"] = bikeId

        return ApiRequests.requestQuietly(activity, ApiPaths.getBikeKnightSearchBatteryReplaceSite(), params, object : ResultHolder<PowerStationResponse>() {
            override fun setData(t: PowerStationResponse?) {
                super.setData(t)
                // Any of the three empty cases ends here, so httpCallback.setData never receives
                // an empty list.
                if (t?.data == null || CollectionUtils.isEmpty(t.data.batteryReplaceSiteVoList)) {
                    // 这里的t可能为null
                    ToastUtils.showLibToastRes(activity, R.string.no_battery_sit)
                    return
                }

                // The list reaching this point is known to be non-empty.
                t?.data?.
                        batteryReplaceSiteVoList?.apply {
                    httpCallback.setData(this)
                }
            }

            override fun onError(code: Int, errorMsg: String?) {
                super.onError(code, errorMsg)
                ToastUtils.showLibToast(activity, errorMsg)
            }

            override fun onResult(code: Int, errorMsg: String?) {
                super.onResult(code, errorMsg)
                // onResult is routed through onError, so both paths run super.onError and show
                // errorMsg as a toast.
                onError(code, errorMsg)
            }
        }, PowerStationResponse::class.java)
    }
}
