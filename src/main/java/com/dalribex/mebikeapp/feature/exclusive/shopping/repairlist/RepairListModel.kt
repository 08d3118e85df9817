/*
 * Builds the POST parameters for the repair-list and cancel endpoints and sends them through
 * HttpUtils.postRequest. The returned Disposable goes to the caller, and replies go to the
 * ResultHolder passed in.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.RepairListResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class RepairListModel(activity: Activity) : NetworkRepository(activity) {

    fun requestRepairList(bikeId: Int, pageNum: Int, callback: ResultHolder<RepairListResponse>?): Disposable {
        val params: MutableMap<String, Any> = HashMap()
        params["bikeId"] = bikeId
        params["pageNum"] = pageNum
        // The page size is fixed at 20, and callers cannot change it.
        params["pageSize"] = 20
        return HttpUtils.postRequest(activity, ApiPaths.pmallGetMaintains, params, false, callback, RepairListResponse::class.java)
    }

    fun cancelRepair(maintainId: Int, callback: ResultHolder<BaseResponse>?): Disposable {
        val params = HashMap<String, Any>()
        // The server field is pmallMaintainId, filled from the maintainId the caller passes.
        params["pmallMaintainId"] = maintainId
        return HttpUtils.postRequest(activity, ApiPaths.pmallCancelMaintain, params, true, callback, BaseResponse::class.java)
    }

}
