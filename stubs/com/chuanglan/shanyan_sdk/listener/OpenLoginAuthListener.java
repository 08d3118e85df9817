package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-tap sign-in SDK's auth-page result listener (sign-in service, not
 * rebuilt here).
 */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
