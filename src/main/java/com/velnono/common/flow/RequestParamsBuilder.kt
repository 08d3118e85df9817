/*
 * Builds the string map sent with a request. Caller params are copied first. Location, city, fixed
 * app and device fields and login data are then added, and any of these overwrite a caller value
 * under the same key. A sign computed over the finished map is added last. Device model and system
 * version are read once and cached in this object for later calls.
 */
package com.velnono.common.flow

import android.text.TextUtils
import com.velnono.base.util.DeviceHelper
import com.velnono.base.util.Md5
import com.velnono.base.util.Utils
import com.velnono.common.session.SessionState

/**
 * 请求参数构造：合并入参 + 定位 + 设备信息 + 登录态，并计算签名。
 */
object RequestParamsBuilder {
    private var cachedDeviceModel: String? = null
    private var cachedSystemVersion: String? = null

    fun buildParams(requestUrl: String, params: Map<String, Any?>?): Map<String, String> {
        val native_params = HashMap<String, String>()
        if (params != null) {
            for (entry in params.entries) {
                // Null values become empty strings, so every caller key is kept, e.g.
                // {"page":2,"q":null} gives {"page":"2","q":""}.
                native_params[entry.key] = entry.value?.toString() ?: ""
            }
        }

        val location = SessionState.location
        if (location != null) {
            native_params["mobileLongitude"] = location.longitude.toString()
            native_params["mobileLatitude"] = location.latitude.toString()

            if (!TextUtils.isEmpty(location.cityCode)) {
                native_params["cityCode"] = location.cityCode!!
            }
        }

        // adCode is added only when the caller did not supply it, unlike cityCode above, which
        // overwrites the caller's value.
        if (!native_params.containsKey("adCode") &&
            !TextUtils.isEmpty(SessionState.cityCode)
        ) {
            native_params["adCode"] = SessionState.cityCode!!
        }

        native_params["appFrom"] = "1"
        native_params["deviceType"] = "2"
        val local_server = DeviceHelper.getVersionName(Utils.getApp())

        native_params["appVersion"] = local_server
        if (TextUtils.isEmpty(cachedDeviceModel)) {
            cachedDeviceModel = DeviceHelper.getDeviceBrand().toString() + "," + DeviceHelper.getDeviceModel()
            // Spaces are stripped, e.g. brand "Ab Cd" and model "X 1" give "AbCd,X1".
            cachedDeviceModel = cachedDeviceModel!!.replace(" ", "")
        }
        if (TextUtils.isEmpty(cachedSystemVersion)) {
            cachedSystemVersion = DeviceHelper.getSystemVersion()
        }
        native_params["deviceModel"] = cachedDeviceModel!!
        native_params["systemVersion"] = cachedSystemVersion!!

        // 已登录时以登录凭证签名，未登录时以时间戳的 MD5 签名
        val md5 = if (!Utils.isEmpty(SessionState.token)) {
            native_params["userId"] = SessionState.userId.toString()
            SessionState.token.toString()
        } else {
            val timeStamp = (System.currentTimeMillis() / 1000).toString()
            native_params["timestamp"] = timeStamp
            Md5.MD5(timeStamp)
        }
        // The sign is computed before the "sign" key is put, so it never covers itself.
        val sign = SignUtils.buildSign(native_params, requestUrl, md5)
        native_params["sign"] = sign
        return native_params
    }
}
