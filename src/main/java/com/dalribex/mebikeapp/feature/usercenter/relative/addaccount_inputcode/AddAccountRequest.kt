/*
 * Builds the POST bodies for the add-account flow on top of BaseLoginRequest, using the activity
 * it holds. Each method puts its arguments into a string-keyed map and posts it with
 * HttpUtils.postRequest to a URL from ApiPaths, asking for the reply to be parsed as BaseResponse.
 * Each returns the Disposable so a caller could cancel the request; the presenter does not keep
 * it.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.feature.login.BaseLoginRequest
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class AddAccountRequest(activity: Activity) : BaseLoginRequest(activity) {

    /**
     * Submits the mobile number together with the remark.
     */
    fun requestCode(
        mobile: String,
        remark: String,
        httpCallback: ResultHolder<BaseResponse>
    ): Disposable {
        // The map holds exactly two fields, mobile and remark, and is posted to the send-code URL.
        val params = hashMapOf<String, Any>("mobile" to mobile, "remark" to remark)
        return HttpUtils.postRequest(
            getActivity(),
            ApiPaths.getSendCodeUrl(),
            params,
            true,
            httpCallback,
            BaseResponse::class.java
        )
    }

    /**
     * Submit the verification code entered by the user.
     */
    fun submitCode(
        mobile: String,
        code: String,
        httpCallback: ResultHolder<BaseResponse>
    ): Disposable {
        // The verification body pairs the mobile with the typed code and goes to the verify-code
        // URL.
        val params = hashMapOf<String, Any>("mobile" to mobile, "code" to code)
        return HttpUtils.postRequest(
            getActivity(),
            ApiPaths.getVerifyCodeUrl(),
            params,
            true,
            httpCallback,
            BaseResponse::class.java
        )
    }
}
