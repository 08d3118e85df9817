package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-tap sign-in SDK's init result listener (sign-in service, not
 * rebuilt here).
 */
public interface InitListener {
    void getInitStatus(int code, String result);
}
