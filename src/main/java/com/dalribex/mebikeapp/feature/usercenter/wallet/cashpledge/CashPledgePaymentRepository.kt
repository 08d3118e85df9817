/*
 * Sends the four values that identify a deposit record to the deposit detail endpoint. The
 * response is parsed into CashPledgePaymentDetailResponse and handed to the caller's callback.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.CashPledgePaymentDetailResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

class CashPledgePaymentRepository(context: Activity) : NetworkRepository(context) {

    fun fetchPaymentDetail(
            orderNo: String,
            type: Int,
            remarks: String,
            depositTime: String,
            httpCallback: ResultHolder<CashPledgePaymentDetailResponse>
    ): Disposable {

        // The keys orderNo, type, remarks and depositTime are the parameter names sent with the
        // request.
        val map = HashMap<String, Any>()

        map["orderNo"] = orderNo
        map["type"] = type
        map["remarks"] = remarks
        map["depositTime"] = depositTime

        // The fourth argument is true here, while the list request passes false. The rest of the
        // call has the same shape.
        return ApiRequests.request(activity, ApiPaths.depositDetailUrl, map, true, httpCallback, CashPledgePaymentDetailResponse::class.java)
    }
}
