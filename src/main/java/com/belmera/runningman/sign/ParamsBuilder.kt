/*
 * Turns a request's arguments into the flat string map every RunApi call sends, adding session,
 * device and app fields and a signature. Caller values are copied first and the fixed fields are
 * added after them. signRM is computed last over the whole map, with a key that depends on whether
 * AppConfig holds a user id.
 */
package com.belmera.runningman.sign

import android.text.TextUtils
import com.velnono.base.util.DeviceInfo
import com.velnono.base.util.Md5
import com.velnono.base.util.Utils
import com.velnono.common.flow.SignUtils
import com.velnono.common.session.SessionState
import com.belmera.runningman.config.AppConfig

object ParamsBuilder {

    private var cachedDeviceModel: String? = null

    val instance: ParamsBuilder
        get() = this

    fun buildParams(requestUrl: String, map: Map<String, Any?>?): Map<String, String> {
        val params = HashMap<String, String>()
        // Null values keep their key with an empty string, so longitude=null gives longitude="".
        // Other values are stored via toString.
        map?.forEach {
            if (it.value == null) {
                params[it.key] = ""
            } else {
                params[it.key] = it.value.toString()
            }
        }
        SessionState.location?.let {
            if (!TextUtils.isEmpty(it.cityCode)) {
                params["cityCodeRM"] = it.cityCode!!
            }
        }

        // A non-empty adCodeRM from the caller wins. If the caller gave none, the value falls back
        // to the config token, then the session city code, then "0". An empty one is also replaced
        // by "0".
        if (!params.containsKey("adCodeRM")) {
            if (!TextUtils.isEmpty(AppConfig.instance.token)) {
                params["adCodeRM"] = AppConfig.instance.token!!
            } else {
                if (!TextUtils.isEmpty(SessionState.cityCode)) {
                    params["adCodeRM"] = SessionState.cityCode!!
                } else {
                    params["adCodeRM"] = "0"
                }
            }
        } else if (TextUtils.isEmpty(params["adCodeRM"])) {
            params["adCodeRM"] = "0"
        }

        if (requestUrl == "/pay/pre/base") {
            params["appFromRM"] = "201"
        } else {
            params["appFromRM"] = "201"
        }
        params["deviceTypeRM"] = "2"
        params["appVersionRM"] = "1.0.0"

        // Manufacturer and model, cached once with spaces removed
        if (TextUtils.isEmpty(cachedDeviceModel)) {
            cachedDeviceModel = "${DeviceInfo.getManufacturer()},${DeviceInfo.getModel()}"
            cachedDeviceModel = cachedDeviceModel!!.replace(" ", "")
        }
        // The comma keeps the cached string non-empty, so it is built once for the object's
        // lifetime; "A B" and "C D" give "AB,CD".
        params["deviceModelRM"] = cachedDeviceModel!!

        params["appFromThird"] = "1"
        params["tokenThird"] = SessionState.token.toString()
        params["userIdThird"] = SessionState.userId.toString()

        // Without a user id the sign is keyed with the MD5 of the current timestamp
        val randomString: String
        if (Utils.isEmpty(AppConfig.instance.userId)) {
            // The value is whole seconds since the epoch, so 5999 ms gives "5", and this same
            // string is both hashed for the key and sent as timestampRM.
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            randomString = Md5.MD5(timestamp)
            params["timestampRM"] = timestamp
        } else {
            // When a user id is set, that id is the sign key and userIdRM is filled from
            // networkCode instead of sending a timestamp.
            randomString = AppConfig.instance.userId.toString()
            params["userIdRM"] = AppConfig.instance.networkCode.toString()
        }
        // The sign is built after every other entry, so it is computed over all of them; signRM
        // itself is not in the map when the sign is built.
        params["signRM"] = SignUtils.buildSign(params, requestUrl, randomString)
        return params
    }
}
