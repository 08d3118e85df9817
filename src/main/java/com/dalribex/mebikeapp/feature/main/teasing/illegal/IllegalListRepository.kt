/*
 * Posts a request for the illegal types and adapts its response for the caller. The inner callback
 * unwraps the list from the response body and forwards it to the caller's ResultHolder, and errors
 * are shown to the user as toasts.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.main.ReportIllegalListResponse
import com.dalribex.mebikeapp.feature.main.teasing.FeedbackRequest
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.disposables.Disposable

class IllegalListRepository(context: Activity) : FeedbackRequest(context) {

    fun fetchIllegalList(httpCallback: ResultHolder<ArrayList<ReportIllegalListResponse.DataBean>>): Disposable {
        return HttpUtils.postRequest(activity, ApiPaths.bikeGetIllegalTypes, null,
                object : ResultHolder<ReportIllegalListResponse>() {

                    override fun onError(code: Int, error: String?) {
                        super.onError(code, error)
                        ToastUtils.showLibToast(activity, error)
                    }

                    override fun setData(data: ReportIllegalListResponse?) {
                        super.setData(data)
                        // When the body or its list is null, the caller's setData is never called.
                        data?.data?.let {
                            httpCallback.setData(it)
                        }
                    }

                    override fun onResult(code: Int, error: String?) {
                        super.onResult(code, error)
                        // Every onResult is routed through onError here, so its message is also
                        // shown as a toast.
                        onError(code, error)
                    }
                }, ReportIllegalListResponse::class.java)
    }

}
