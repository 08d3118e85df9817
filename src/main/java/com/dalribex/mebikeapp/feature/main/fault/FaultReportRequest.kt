/*
 * Posts one bike's fault report to the V3 report-fault path and drives what the screen does next.
 * If the response has a body, it shows a GetCouponDialog with the server message and finishes the
 * activity when that dialog's OK is pressed. Both error callbacks end in a toast of the message.
 */
package com.dalribex.mebikeapp.feature.main.fault

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.BikeUploadRequest
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.dialog.GetCouponDialog
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.ToastUtils

class FaultReportRequest(activity: Activity) : BikeUploadRequest(activity) {
    fun submitFault(bikeId: Int, operateListStr: String, proposal: String?, imagesURL: String?) {
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = 2
        hashMap["bikeId"] = bikeId
        hashMap["operateListStr"] = operateListStr
        // A null or empty proposal or image URL string is sent as an empty string, so both keys
        // are always in the request.
        hashMap["proposal"] = if (proposal.isNullOrEmpty()) "" else proposal
        hashMap["imagesURL"] = if (imagesURL.isNullOrEmpty()) "" else imagesURL
        ApiRequests.post(activity, ApiPaths.getBikeReportFaultV3(), hashMap, object : ResultHolder<BaseResponse?>() {
            override fun setData(data: BaseResponse?) {
                super.setData(data)
                if (data == null) return
                val dialog = GetCouponDialog(activity, 2, data.message)
                dialog.show()
                dialog.setOnOkClickListener(object : GetCouponDialog.OnOkClickListener {
                    override fun onOk(statue: Int) {
                        activity.finish()
                    }
                })
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                ToastUtils.showLibToast(activity, msg)
            }

            // Results delivered through onResult are passed on to onError, so they show the same
            // toast as errors.
            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                onError(code, msg)
            }
        }, BaseResponse::class.java)
    }
}
