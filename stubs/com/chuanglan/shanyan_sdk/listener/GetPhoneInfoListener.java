package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-tap sign-in SDK's pre-fetch result listener (sign-in service, not
 * rebuilt here).
 */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
