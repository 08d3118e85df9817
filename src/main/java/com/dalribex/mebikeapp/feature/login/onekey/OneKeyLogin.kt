/*
 * Completes one-key phone login. login posts the token from a OneKeyResponse to the one-click
 * login endpoint, and OneKeyLoginCallback handles the reply. On usable data it calls
 * AppPrefs.logout and then copies the user fields into AppState. It mirrors the user id and token
 * into SessionState, persists the fields to AppPrefs, binds the push alias and refreshes
 * UrlConfig. It then closes the authorization page. Errors and every onResult call show a failure
 * toast and close both the authorization page and the calling activity.
 */
package com.dalribex.mebikeapp.feature.login.onekey

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.preference.AppPrefs
import com.dalribex.mebikeapp.data.response.center.LoginResponse
import com.dalribex.mebikeapp.data.response.center.OneKeyResponse
import com.dalribex.mebikeapp.feature.login.LoginNewActivity
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.api.AppFlags
import com.dalribex.mebikeapp.api.UrlConfig
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.AppInitializer
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.velnono.base.util.ActivityManager2
import com.velnono.common.session.SessionState
import com.igexin.sdk.PushManager
import java.util.LinkedHashMap

object OneKeyLogin {

    fun login(activity: Activity, response: OneKeyResponse) {
        val params = LinkedHashMap<String, Any>()
        params["syAppId"] = "YOUR_SHANYAN_APP_ID"
        // The token taken from the SDK response is sent as syAccessToken, next to the app id under
        // syAppId.
        params["syAccessToken"] = response.getToken()
        ApiRequests.request(activity, "/bike/oneClick/login", params, false, OneKeyLoginCallback(activity), LoginResponse::class.java)
    }

    /**
     * Keeps the calling activity so that each outcome can finish it or open follow-up screens from
     * it.
     */
    class OneKeyLoginCallback(private val activity: Activity) : ResultHolder<LoginResponse>() {

        /**
         * Any error shows the one_key_fail toast, closes the SDK authorization page and finishes
         * the activity.
         */
        override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            ToastUtils.showLibToast(activity, ResourceUtils.getString(R.string.one_key_fail))
            OneKeyLoginManager.getInstance().finishAuthActivity()
            activity.finish()
        }

        override fun setData(data: LoginResponse?) {
            super.setData(data)
            // A null response does nothing. A response whose data is null only shows the
            // result_error toast, so no state changes and the authorization page stays open.
            if (data != null) {
                if (data.getData() == null) {
                    ToastUtils.showLibToastRes(activity, R.string.result_error)
                    return
                }
                // AppPrefs.logout runs before any new value is set. Each value read from data goes
                // first into AppState and is then copied from AppState into SessionState and
                // AppPrefs.
                AppPrefs.logout()
                AppState.userId = data.getData().getUserId()
                AppState.loginStatus = data.getData().getToken()
                AppState.verifyStatus = data.getData().getVeriftyStatus()
                AppState.pendingCount = data.getData().getNeedRealName()
                AppState.userType = data.getData().getAppType()
                AppState.companyLogo = data.getData().getCompanyLogo()
                AppState.currentUserType = data.getData().getCurrentUserType()
                AppState.mobile = data.getData().getPhone()
                SessionState.userId = AppState.userId
                SessionState.token = AppState.loginStatus
                AppPrefs.setMobile(AppState.mobile)
                AppPrefs.setLoginStatus(AppState.loginStatus)
                AppPrefs.setCompanyLogo(AppState.companyLogo)
                AppPrefs.setUserId(AppState.userId)
                AppPrefs.setUserType(AppState.userType)
                AppPrefs.setCurrentUserType(AppState.currentUserType)
                AppPrefs.setVerifyStatus(AppState.verifyStatus)
                // The push alias is the user id converted to a string.
                PushManager.getInstance().bindAlias(activity, "" + AppState.userId)
                AppInitializer.logLoginData()
                UrlConfig.refresh()
                // A deposit status of 3 sets AppFlags.initialValue to 1 and opens the deposit
                // selection screen with 1; any other value opens no extra screen here.
                if (data.getData().getDepositStatus() == 3) {
                    AppFlags.initialValue = 1
                    ActivityNavigator.openDepositSelect(activity, 1)
                }
                // LoginNewActivity is removed from ActivityManager2 by simple class name before
                // the authorization page is closed.
                ActivityManager2.getInstance().removeActivity(LoginNewActivity::class.java.simpleName)
                OneKeyLoginManager.getInstance().finishAuthActivity()
            }
        }

        /**
         * Every onResult call also runs onError with the code and json text, so it shows the
         * failure toast and finishes the activity.
         */
        override fun onResult(success: Int, json: String?) {
            super.onResult(success, json)
            onError(success, json)
        }
    }
}
