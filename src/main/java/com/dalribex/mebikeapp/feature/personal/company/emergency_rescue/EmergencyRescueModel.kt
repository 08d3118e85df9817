/*
 * Wraps the emergency-rescue apply request. It packs the bike, order and location into a parameter
 * map and sends it through ApiRequests to ApiPaths.pmallEmergencyApply. The response is parsed as
 * EmergencyRescueResponse and handed to httpCallback, and the call's Disposable is returned.
 */
package com.dalribex.mebikeapp.feature.personal.company.emergency_rescue

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

class EmergencyRescueModel(activity: Activity) : NetworkRepository(activity) {

    fun requestEmergencyRescue(
        bikeId: Int,
        pmallOrderMainId: Int,
        pmallSubOrderNo: String,
        targetLongitude: Double,
        targetLatitude: Double,
        httpCallback: ResultHolder<EmergencyRescueResponse>
    ): Disposable {
        // The caller's take coordinates are sent under the keys rescueLongitude and
        // rescueLatitude.
        val map = hashMapOf<String, Any>(
            "bikeId" to bikeId,
            "pmallOrderMainId" to pmallOrderMainId,
            "pmallSubOrderNo" to pmallSubOrderNo,
            "rescueLongitude" to targetLongitude,
            "rescueLatitude" to targetLatitude
        )

        return ApiRequests.request(
            activity, ApiPaths.pmallEmergencyApply,
            map, true,
            httpCallback, EmergencyRescueResponse::class.java
        )
    }
}
