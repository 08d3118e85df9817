/*
 * Sends the progress-list and cancel requests for the send-progress screen through ApiRequests,
 * returning each Disposable for the presenter to keep. requestProgress picks an endpoint from mode
 * and selectType; cancelOrder always posts to the same endpoint.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

class ProgressRequest(activity: Activity) : NetworkRepository(activity) {

    fun requestProgress(
        mode: Int,
        orderNo: String?,
        id: Long,
        selectType: Int,
        callback: ResultHolder<SendProgressResponse>?
    ): Disposable {
        // orderNo is added only when non-empty and id only when positive; selectType is always
        // sent. Example: orderNo empty, id 0 and selectType 2 sends just selectType=2.
        val params = HashMap<String, Any>();
        if (!TextUtils.isEmpty(orderNo)) {
            params["orderNo"] = orderNo!!;
        }
        if (id > 0) {
            params["id"] = id!!;
        }
        params["selectType"] = selectType!!;
        // mode 0 with selectType 1 uses pmallEnterpriseProcessListV1. mode 0 with any other
        // selectType, and every mode other than 0 or 1, use pmallOrderProcessListV3. mode 1 uses
        // bikeKnightGetFreeChangeCopy2.
        return when (mode) {
            0 -> {
                val type = if (selectType == 1) {
                    ApiPaths.pmallEnterpriseProcessListV1;
                } else {
                    ApiPaths.pmallOrderProcessListV3;
                }
                ApiRequests.request(activity, type, params, true, callback, SendProgressResponse::class.java);
            }
            1 -> {
                ApiRequests.request(activity, ApiPaths.bikeKnightGetFreeChangeCopy2, params, true, callback, SendProgressResponse::class.java);
            }
            else -> {
                ApiRequests.request(activity, ApiPaths.pmallOrderProcessListV3, params, true, callback, SendProgressResponse::class.java);
            }
        }
    }

    fun cancelOrder(
        orderNo: String?,
        changeBatteryId: Long?,
        callback: ResultHolder<BaseResponse>?
    ): Disposable {
        // Both keys are put even when null, unlike requestProgress, which leaves empty values out.
        val params = HashMap<String, Any?>();
        params["changeBatteryId"] = changeBatteryId;
        params["orderNo"] = orderNo;
        return ApiRequests.request(activity, ApiPaths.bikeKnightCancelBatteryOrder, params, true, callback, BaseResponse::class.java)
    }
}
