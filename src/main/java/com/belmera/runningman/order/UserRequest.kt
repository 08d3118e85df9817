/*
 * Loads two pieces of user-side data, the city ad code and a user's info. Each is placed in a
 * fresh UserBundle and passed to postResult or postFailure under its endpoint path. The two
 * methods share only the viewStatus holder handed to RunBaseObserver and can be called in any
 * order. fetchCityAd sends no body, while fetchUserInfo sends just the user id.
 */
package com.belmera.runningman.order

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.velnono.base.request.BaseRequest
import com.velnono.base.viewmodel.LoadState
import com.velnono.network.ApiManager
import com.belmera.runningman.api.RunApi
import com.belmera.runningman.api.RunBaseObserver
import com.belmera.runningman.bean.ItemInfo
import com.belmera.runningman.bean.StatusItem
import com.belmera.runningman.result.UserBundle
import com.belmera.runningman.sign.ParamsBuilder
import java.util.LinkedHashMap

class UserRequest(private val viewStatus: MutableLiveData<LoadState>?) : BaseRequest<UserBundle>() {
    @SuppressLint("CheckResult")
    fun fetchCityAd() {
        ApiManager.getInstance()
            .createService(RunApi::class.java)
            .getCityAdCode(ParamsBuilder.buildParams("/operate/get/city/ad/code", null))
            .compose(
                ApiManager.getInstance().bindObserver(object : RunBaseObserver<ItemInfo>(this, viewStatus) {
                    // Thrown errors become onFailure calls with code -1 and the throwable's
                    // message, so they reach postFailure like server failures.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        onFailure(-1, t.message, null)
                    }

                    // item may be null and is stored as is.
                    override fun onSuccess(msg: String, item: ItemInfo?) {
                        val bean = UserBundle()
                        bean.cityAd = item
                        postResult(bean, "/operate/get/city/ad/code")
                    }

                    override fun onFailure(code: Int, msg: String?, item: ItemInfo?) {
                        super.onFailure(code, msg, item)
                        val bean = UserBundle()
                        bean.cityAd = item
                        postFailure(code, msg, "/operate/get/city/ad/code")
                    }
                })
            )
    }

    @SuppressLint("CheckResult")
    fun fetchUserInfo(userId: Int?) {
        // The map accepts null values, so a null userId is still put into the body under its key.
        val body = LinkedHashMap<String, Any?>()
        body["xMUserId"] = userId
        ApiManager.getInstance()
            .createService(RunApi::class.java)
            .getUserInfo(ParamsBuilder.buildParams("/user/getUserInfo", body))
            .compose(
                ApiManager.getInstance().bindObserver(object : RunBaseObserver<StatusItem>(this, viewStatus) {
                    // Only the base observer handles a thrown error here; unlike fetchCityAd, it
                    // is not forwarded to onFailure.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                    }

                    override fun onSuccess(msg: String, item: StatusItem?) {
                        val bean = UserBundle()
                        bean.userInfo = item
                        postResult(bean, "/user/getUserInfo")
                    }

                    override fun onFailure(code: Int, msg: String?, item: StatusItem?) {
                        super.onFailure(code, msg, item)
                        val bean = UserBundle()
                        bean.userInfo = item
                        postFailure(code, msg, "/user/getUserInfo")
                    }
                })
            )
    }
}
