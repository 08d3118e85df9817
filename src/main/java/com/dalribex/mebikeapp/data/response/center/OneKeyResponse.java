/*
 * Holds nine string values, among them an access token, a timestamp, a device string, a token,
 * randoms, telecom, a sign, an app id and a version, with no logic beyond plain accessors. It does
 * not extend BaseResponse. It implements Serializable without a serialVersionUID, so the runtime
 * derives one from the class shape.
 */
package com.dalribex.mebikeapp.data.response.center;

import java.io.Serializable;

public class OneKeyResponse implements Serializable{

    private String accessToken;
    /**
     * timestamp is a String, so it is never parsed or range-checked here, and any numeric use
     * needs a conversion by the caller.
     */
    private String timestamp;
    private String device;
    private String token;
    private String randoms;
    private String telecom;
    private String sign;
    private String appId;
    private String version;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getDevice() {
        return device;
    }

    public String getRandoms() {
        return randoms;
    }

    public String getSign() {
        return sign;
    }

    public String getTelecom() {
        return telecom;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setRandoms(String randoms) {
        this.randoms = randoms;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTelecom(String telecom) {
        this.telecom = telecom;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
