package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-tap sign-in SDK's sign-in result listener (sign-in service, not
 * rebuilt here).
 */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
