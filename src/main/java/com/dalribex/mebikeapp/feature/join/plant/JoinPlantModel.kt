/*
 * Sends the plant product request through ApiRequests with an empty parameter map. The reply is
 * parsed into JoinPlantListResponse and handed to the given callback.
 */
package com.dalribex.mebikeapp.feature.join.plant

import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinPlantListResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

internal class JoinPlantModel(activity: JoinPlantActivity) : NetworkRepository(activity) {
    /**
     * 植被列表
     */
    fun requestPlantList(httpCallback: ResultHolder<JoinPlantListResponse>): Disposable {
        val params = HashMap<String, Any>()
        // The returned Disposable goes back to the caller, which holds the handle to the pending
        // request.
        return ApiRequests.request(activity, ApiPaths.getJoinGetJoinProduct(), params, true, httpCallback, JoinPlantListResponse::class.java)
    }

}
