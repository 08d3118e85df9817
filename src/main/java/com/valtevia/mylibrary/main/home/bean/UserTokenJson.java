/*
 * Plain holder of four login strings: from, token, version and userid. Unlike the response beans
 * it has setters, so it can be filled in code as well as parsed.
 */
package com.valtevia.mylibrary.main.home.bean;

/**
 * 主应用交给社区的登录信息
 */
public class UserTokenJson {

    private String from;
    private String token;
    private String version;
    private String userid;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
