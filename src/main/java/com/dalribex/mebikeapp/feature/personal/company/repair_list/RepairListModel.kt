/*
 * Builds the two network calls behind the rescue list: a paged fetch of a bike's emergency
 * records, and a cancel request for one record. Both post a parameter map to an ApiPaths endpoint
 * through HttpUtils and pass the parsed response to the given ResultHolder. Both return the
 * Disposable so the caller can track the request.
 */
package com.dalribex.mebikeapp.feature.personal.company.repair_list

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueListResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class RepairListModel(activity: Activity) : NetworkRepository(activity) {
    /**
     * 获取救援列表
     *
     * @param bikeId          车辆id
     * @param emergencyStatus 救援状态
     * @param page            页码
     * @param httpCallback    请求回调
     * @return Disposable
     */
    fun requestRescueList(bikeId: Int, emergencyStatus: Int, page: Int, httpCallback: ResultHolder<EmergencyRescueListResponse>): Disposable {
        // pageSize is fixed at 20 here. The fragment's short-page check depends on this same size.
        return HttpUtils.postRequest(activity, ApiPaths.getPmallEmergencyList(), hashMapOf<String, Any>("bikeId" to bikeId, "emergencyStatus" to emergencyStatus, "pageNum" to page, "pageSize" to 20), false,
                httpCallback, EmergencyRescueListResponse::class.java)
    }

    /**
     * 取消救援
     *
     * @param pmallEmergencyId id
     * @param httpCallback     请求回调
     * @return Disposable
     */
    fun requestCancel(pmallEmergencyId: Int, httpCallback: ResultHolder<BaseResponse>): Disposable {
        return HttpUtils.postRequest(activity, ApiPaths.getPmallEmergencyCancel(), hashMapOf<String, Any>("pmallEmergencyId" to pmallEmergencyId), true,
                httpCallback, BaseResponse::class.java)
    }
}
