/*
 * Runs two user requests and copies their replies into AppConfig. Replies are told apart by
 * request path in onSuccess. The city-ad reply fills AppConfig.token and phone. The user-info
 * reply fills AppConfig.userId and networkCode and publishes the name through userName. Any reply
 * sets the view state to SHOW_CONTENT. A failure on the city-ad path sets the token to an empty
 * string.
 */
package com.belmera.runningman.reuquestviewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.velnono.base.request.BaseRequest
import com.velnono.base.net.RequestCallback
import com.velnono.base.viewmodel.BaseViewModel
import com.velnono.base.viewmodel.LoadState
import com.belmera.runningman.config.AppConfig
import com.belmera.runningman.result.UserBundle
import com.belmera.runningman.order.UserRequest
import com.velnono.common.session.SessionState

class LoginRequestViewModel : BaseViewModel(), RequestCallback<UserBundle>{

    private val loginRequest = UserRequest(viewStatusLiveData)
    val userName = MutableLiveData<String>()

    init {
        loginRequest.setCallback(this)
    }

    override fun release() {
        super.release()
        loginRequest.dispose()
    }


    /**
     * Despite its name, this starts the city-ad request; its reply is handled on the
     * "/operate/get/city/ad/code" path below.
     */
    fun cancelLogin() {
        loginRequest.fetchCityAd()
    }

    /**
     * Sends the current SessionState.userId; the reply arrives on the "/user/getUserInfo" path.
     */
    fun startLogin() {
        loginRequest.fetchUserInfo(SessionState.userId)
    }

    override fun onSuccess(request: BaseRequest<*>?, result: UserBundle?, requestPath: String?) {
        // Set before the path checks, so content is shown for any successful reply, including
        // paths not handled here.
        viewStatusLiveData.value = LoadState.SHOW_CONTENT
        if (TextUtils.equals("/operate/get/city/ad/code", requestPath)) {
            AppConfig.token = result?.cityAd?.name
            AppConfig.phone = result?.cityAd?.code
        }
        if (TextUtils.equals("/user/getUserInfo", requestPath)) {
            AppConfig.userId = result?.userInfo?.name
            // The !! throws a NullPointerException if the count or userInfo is missing. In that
            // case userName is not updated.
            AppConfig.networkCode = result?.userInfo?.count!!
            userName.value = result?.userInfo?.name
        }
    }

    /**
     * Only the city-ad path is handled; the token is set to an empty string so that a failed
     * request leaves no earlier value behind.
     */
    override fun onResultError(request: BaseRequest<*>?, result: UserBundle?, code: Int, message: String?, requestPath: String?) {
        if (TextUtils.equals("/operate/get/city/ad/code", requestPath)) {
            AppConfig.token = ""
        }
    }

    override fun onError(request: BaseRequest<*>?, code: Int, message: String?, requestPath: String?) {
        if (TextUtils.equals("/operate/get/city/ad/code", requestPath)) {
            AppConfig.token = ""
        }
    }


}
