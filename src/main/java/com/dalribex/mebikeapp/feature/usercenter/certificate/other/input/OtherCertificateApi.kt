/*
 * Submits the other-certificate form and loads saved certificate data, each through
 * HttpUtils.requestWithProgress with the activity held by BikeUploadRequest. submit puts the five
 * form values into a map. On success it opens the certificate finish screen, closes the settings,
 * certificate and introduce activities through ActivityManager2, then finishes the current
 * activity. An error shows the server message as a toast. fetchData wraps the caller's callback in
 * DataCallback, which takes the data field out of the response before passing it on.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths as ApiUrls
import com.dalribex.mebikeapp.base.BikeUploadRequest
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.center.OtherCertificateDataResponse
import com.dalribex.mebikeapp.feature.usercenter.certificate.CertificateActivity
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.OtherCertificateIntroduceActivity
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ToastUtils
import com.velnono.base.util.ActivityManager2

class OtherCertificateApi(context: Activity) : BikeUploadRequest(context) {

    fun submit(identityType: Int, credentialsType: Int, realName: String, idCardNumber: String, pics: String?) {
        val map = mutableMapOf<String, Any?>()
        map["identityType"] = identityType
        map["credentialsType"] = credentialsType
        map["realName"] = realName
        map["idCardNumber"] = idCardNumber
        map["pics"] = pics
        val callback = object : ResultHolder<BaseResponse>() {
            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                // A non-success result is routed into onError, so it shows the same toast as a
                // failed request.
                onError(code, msg)
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                ToastUtils.showLibToast(activity, msg)
            }

            override fun setData(response: BaseResponse?) {
                super.setData(response)
                ActivityNavigator.openCertificateFinish(activity, 0)
                // The finish screen is started first. The earlier screens in this flow are then
                // closed by their simple class names, and the current activity is finished last.
                ActivityManager2.getInstance().finishActivities(SettingActivity::class.java.simpleName, CertificateActivity::class.java.simpleName, OtherCertificateIntroduceActivity::class.java.simpleName)
                activity.finish()
            }

        }
        HttpUtils.requestWithProgress(activity, ApiUrls.otherCertificateSubmitUrl(), map, callback, BaseResponse::class.java)
    }

    fun fetchData(callback: ResultHolder<OtherCertificateDataResponse.DataBean>?) {
        val dataCallback = DataCallback(callback)
        HttpUtils.requestWithProgress(activity, ApiUrls.otherCertificateInfoUrl(), null, dataCallback, OtherCertificateDataResponse::class.java)
    }

    internal class DataCallback(private val callback: ResultHolder<OtherCertificateDataResponse.DataBean>?) : ResultHolder<OtherCertificateDataResponse>() {

        override fun setData(response: OtherCertificateDataResponse?) {
            super.setData(response)
            // If the response or its data field is null, the caller's callback gets no setData
            // call at all.
            response?.data?.let { callback?.setData(it) }
        }
    }


}
