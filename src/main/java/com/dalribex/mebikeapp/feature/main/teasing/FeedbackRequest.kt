/*
 * Sends a bike violation report to the server with a progress indicator and reacts to the outcome
 * in the calling activity. The report fields go into an insertion-ordered map, which ApiRequests
 * sends to the report-feedback path and parses as BaseResponse. A non-null body closes the form
 * screen and opens the success screen. Error and result callbacks show the server message as a
 * toast.
 */
package com.dalribex.mebikeapp.feature.main.teasing

import android.app.Activity
import android.content.Intent
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.BikeUploadRequest
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.ToastUtils
import java.util.LinkedHashMap

/**
 * 吐槽请求
 * */
open class FeedbackRequest(context: Activity) : BikeUploadRequest(context) {

    /**
     * 违规举报
     * */
    fun submitReport(bikeFeedbackTypeI: Int, bikeIdI: Int, illegalTypeIdS: String, imageUrlS: String?, proposalS: String?) {
        val params = LinkedHashMap<String, Any?>()
        params["bikeId"] = bikeIdI
        params["bikeFeedbackType"] = bikeFeedbackTypeI
        params["illegalTypeId"] = illegalTypeIdS
        // The nullable image URL and proposal are put into the map even when they are null.
        params["imagesURL"] = imageUrlS
        params["proposal"] = proposalS
        ApiRequests.requestWithProgress(getActivity(), ApiPaths.ApiUrls.getBikeReportFeedback(), params, object : ResultHolder<BaseResponse>() {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                ToastUtils.showLibToast(getActivity(), message)
            }

            override fun onResult(code: Int, message: String?) {
                super.onResult(code, message)
                // Result callbacks are routed through onError, so their message is toasted the
                // same way as an error.
                onError(code, message)
            }

            override fun setData(data: BaseResponse?) {
                super.setData(data)
                // A null body leaves the user on the form with no further feedback from this
                // callback.
                if (data == null) return
                getActivity().finish()
                getActivity().startActivity(Intent(getActivity(), TeasingSuccessActivity::class.java))
            }
        }, BaseResponse::class.java)
    }
}
