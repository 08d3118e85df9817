package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Shanyan one-tap sign-in SDK's click listener of a custom view on the auth
 * page (sign-in service, not rebuilt here).
 */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
