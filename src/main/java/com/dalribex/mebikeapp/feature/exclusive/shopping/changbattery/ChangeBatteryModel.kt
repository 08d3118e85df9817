/*
 * Builds the request for the battery-change progress list, with the battery id as its only
 * parameter, and hands the parsed ChangBatteryListBean to the caller's ResultHolder.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.changbattery

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.ChangBatteryListBean
import com.dalribex.mebikeapp.http.ApiRequests

class ChangeBatteryModel(activity: Activity) : NetworkRepository(activity) {

    /**
     * 获取换电池进度列表
     */
    fun requestChangeList(batteryId: Long, result: ResultHolder<ChangBatteryListBean?>?): io.reactivex.disposables.Disposable {
        val map = java.util.HashMap<String, Any?>()
        map[""] = batteryId
        // Returns the Disposable from ApiRequests so the caller can track or cancel the pending
        // request.
        return ApiRequests.request(activity, ApiPaths.ApiUrls.getChangeBatteryListUrl(), map, true, result, ChangBatteryListBean::class.java)
    }

}
