/*
 * Builds the parameter map for a rescue submission and posts it to the rescue submit endpoint,
 * inheriting the activity from PayByOtherPresenter.
 */
package com.dalribex.mebikeapp.feature.personal.company.rescue_describe

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter
import io.reactivex.disposables.Disposable

class RescueDescribeModel(activity: Activity) : PayByOtherPresenter(activity) {

    /**
     * 提交救援
     */
    fun requestRescue(bikeId: Int, pmallOrderMainId: Int, pmallSubOrderNo: String,
                      rescueLongitude: Double, rescueLatitude: Double, rescueAddress: String,
                      description: String,
                      imagesURL: String, payMethod: Int, callback: ResultHolder<PayByOtherResponse>?): Disposable {
        // The keys are the request field names. paymentType is fixed at 24, the same code the
        // presenter passes to cancelOrder.
        val paras = HashMap<String, Any>()
        paras["bikeId"] = bikeId
        paras["pmallOrderMainId"] = pmallOrderMainId
        paras["pmallSubOrderNo"] = pmallSubOrderNo
        paras["rescueLongitude"] = rescueLongitude
        paras["rescueLatitude"] = rescueLatitude
        paras["rescueAddress"] = rescueAddress
        paras["description"] = description
        paras["imagesURL"] = imagesURL
        paras["payMethod"] = payMethod
        paras["paymentType"] = 24
        // Returns the request's Disposable so the presenter can pass it on.
        return HttpUtils.postRequest(activity, ApiPaths.rescueSubmitUrl(), paras, true, callback, PayByOtherResponse::class.java)
    }

}
