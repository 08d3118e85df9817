/*
 * Starts the TTAdSdk at most once per process through a static flag. init delegates to initSdk,
 * which builds a TTAdConfig (app id, app name, texture view, notifications, lock-screen pages,
 * multi-process support, debug off) and passes it to TTAdSdk.init.
 */
package com.dalribex.mebikeapp.feature.events;

import android.content.Context;

import com.dalribex.mebikeapp.base.App;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.R;

/**
 * 穿山甲广告SDK初始化
 */
public class AdSdkInitializer {

    /**
     * Set only after TTAdSdk.init returns, so a call that throws leaves it false and the next init
     * tries again.
     */
    private static boolean initialized;

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_AD_APP_ID")
                .useTextureView(true)
                .appName(App.getInstance().getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build();
    }

    private static void initSdk(Context context) {
        if (initialized) return;
        TTAdSdk.init(context, buildConfig(context));
        initialized = true;
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        initSdk(context);
    }

}
