package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for TBS X5's QbSdk (web kernel host, not rebuilt here): no X5 core is downloaded, so
 * initialising answers at once that the X5 view is not loaded and pages show in the system WebView.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5);

        void onCoreInitFinished();
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void setDownloadWithoutWifi(boolean withoutWifi) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
