/*
 * Process-wide login state held in one static instance. login stores the token through SpUtils and
 * sets both user id fields from the same value, and logout clears them. startLogin routes to the
 * main app's login page through CC, and goLogin, toLogin and showLogin only forward to it.
 */
package com.valtevia.mylibrary.app;

import com.billy.cc.core.component.CC;
import com.valtevia.mylibrary.main.home.bean.UserTokenJson;
import com.valtevia.mylibrary.utils.SpUtils;

/**
 * 社区的登录状态：主应用登录后交来 token 和用户 id，未登录时由主应用的登录页登录
 */
public class AppSession {

    public static final AppSession instance = new AppSession();

    /** 当前用户 id，未登录为 null */
    public String userId;
    public String uid;
    public boolean isDebug;

    public static AppSession getInstance() {
        return instance;
    }

    public void login(UserTokenJson userToken) {
        SpUtils.putString("token", userToken.getToken());
        userId = userToken.getUserid();
        uid = userToken.getUserid();
    }

    /**
     * @param clearToken 同时清掉保存的 token
     */
    public void logout(boolean clearToken) {
        if (clearToken) {
            SpUtils.putString("token", "");
        }
        // Without clearToken the stored token survives, and only the in-memory ids are reset.
        userId = null;
        uid = null;
    }

    /** 打开主应用的登录页 */
    public void startLogin() {
        CC.obtainBuilder("LoginComponent").setActionName("LoginActivity").build().call();
    }

    public void goLogin() {
        startLogin();
    }

    public void toLogin() {
        startLogin();
    }

    public void showLogin() {
        startLogin();
    }
}
