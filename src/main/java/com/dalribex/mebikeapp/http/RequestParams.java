/*
 * Builds the final parameter map for a request. It copies the caller's entries, fills location,
 * region and device fields from AppState and cached device data, adds fixed app fields, chooses a
 * signing key from the login state and adds a signature, then replaces File values with Base64
 * text. The caller's map itself is left unchanged, since a new HashMap is returned. Everything
 * that must be signed is added before sign, and file encoding comes after it.
 */
package com.dalribex.mebikeapp.http;

import android.text.TextUtils;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.util.AppUtils;
import com.dalribex.mebikeapp.util.DigestUtils;
import com.dalribex.mebikeapp.util.SignatureUtils;
import com.dalribex.mebikeapp.util.SystemUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    private static String deviceModel;
    private static String systemVersion;
    private static String deviceIdentity;

    /**
     * 生成公共参数
     */
    public static Map<String, Object> buildParams(String url, Map<String, Object> entities) {
        Map<String, Object> map = new HashMap<>();
        if (entities != null) {
            map.putAll(entities);
        }

        // Location, adCode and cityCode are added only when the caller did not supply them and the
        // state value is present.
        if (!map.containsKey("mobileLongitude") && null != AppState.locationConfig && AppState.locationConfig.getLatLng() != null) {//定位信息
            map.put("mobileLongitude", AppState.locationConfig.getLatLng().longitude + "");
        }
        if (!map.containsKey("mobileLatitude") && null != AppState.locationConfig && AppState.locationConfig.getLatLng() != null) {//定位信息
            map.put("mobileLatitude", AppState.locationConfig.getLatLng().latitude + "");
        }

        if (!map.containsKey("adCode") && !TextUtils.isEmpty(AppState.adcode)) {
            map.put("adCode", AppState.adcode);
        }
        if (AppState.locationConfig != null && !map.containsKey("cityCode") && !TextUtils.isEmpty(AppState.locationConfig.getCityCode())) {
            map.put("cityCode", AppState.locationConfig.getCityCode());
        }

        // These four fixed fields overwrite any caller value with the same key.
        map.put("appFrom", 1);
        map.put("deviceType", "2");
        map.put("appVersion", AppUtils.getVersionName(App.getInstance()));
        map.put("qudao_id", AppUtils.getMetaData("UMENG_CHANNEL"));//渠道号

        // An adCode equal to "-999999", whether from the caller or from AppState, is removed
        // before signing.
        if (map.containsKey("adCode") && map.get("adCode") != null && TextUtils.equals(map.get("adCode").toString(), "-999999")) {
            map.remove("adCode");
        }

        // Device fields are fetched once and cached in static fields; an empty result is fetched
        // again on the next call.
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = AppUtils.getPhoneBrand() + "," + AppUtils.getPhoneModel();
            deviceModel = deviceModel.replace(" ", "");
        }
        if (TextUtils.isEmpty(systemVersion)) {
            systemVersion = AppUtils.getSystemVersion();
        }
        if (TextUtils.isEmpty(deviceIdentity)) {
            deviceIdentity = AppUtils.getDeviceId();
        }

        if (!TextUtils.isEmpty(AppState.bikeOrderId)) {
            map.put("gt_id", AppState.bikeOrderId);
        }

        map.put("deviceModel", deviceModel);
        map.put("systemVersion", systemVersion);
        map.put("identify", deviceIdentity);

        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Null values become empty strings. Putting an existing key is not a structural
                // change, so the HashMap iteration is not disturbed.
                if (!(entry.getValue() instanceof File) && !(entry.getValue() instanceof Integer) && entry.getValue() == null) {
                    map.put(entry.getKey(), "");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(AppState.loginStatus)) {
            AppPrefs.syncToAppState();
        }

        String sign_key;
        // Without a login token, the key is derived from the current Unix time in seconds, which
        // is also sent as timestamp; for example 12345678 ms gives "12345". With a token, the
        // token is the key and userId is sent instead.
        if (TextUtils.isEmpty(AppState.loginStatus)) {
            String timestamp = System.currentTimeMillis() / 1000L + "";
            sign_key = DigestUtils.encrypt(timestamp);
            map.put("timestamp", timestamp);
        } else {
            sign_key = AppState.loginStatus;
            map.put("userId", AppState.userId + "");
        }

            map.put("sign", SignatureUtils.buildSign(map, url, sign_key));//签名


        // Files are Base64-encoded after signing, so the signature is computed while the map still
        // holds File objects.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof File) {
                String fileStr = SystemUtils.encodeFileToBase64((File) entry.getValue());
                map.put(entry.getKey(), fileStr);
            }
        }

        return map;
    }

}
