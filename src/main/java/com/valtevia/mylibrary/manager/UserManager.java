/*
 * Static accessor that returns AppSession.getInstance() unchanged and keeps no state of its own.
 */
package com.valtevia.mylibrary.manager;

import com.valtevia.mylibrary.app.AppSession;

/**
 * 当前用户，即社区的登录状态
 */
public class UserManager {

    public static AppSession getInstance() {
        return AppSession.getInstance();
    }
}
