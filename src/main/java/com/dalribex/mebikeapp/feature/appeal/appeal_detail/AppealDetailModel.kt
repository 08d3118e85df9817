/*
 * Requests one order's appeal records. It puts the order number, even a null one, under "orderNo"
 * and sends it to the appeal-info API path through ApiRequests.request. Results go to the given
 * ResultHolder, and the call returns a Disposable.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.appeal.AppealDescResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

class AppealDetailModel(activity: Activity) : NetworkRepository(activity) {

    /**
     * 申诉详情
     */
    fun requestAppealDetail(orderNo: String?, httpCallback: ResultHolder<AppealDescResponse>): Disposable {
        var params = hashMapOf<String, Any?>("orderNo" to orderNo)
        return ApiRequests.request(getActivity(), ApiPaths.getBikeOrderAppealInfo(),  params, false, httpCallback, AppealDescResponse::class.java)
    }
}
