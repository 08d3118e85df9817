package com.bytedance.embedapplog.util;

import android.util.Log;

/**
 * Stand-in for the ByteDance applog SDK's logger (analytics service, not rebuilt here; the short
 * names are the ones the code uses).
 */
public final class h_2 {
    private static final String TAG = "AppLog";

    private h_2() {
    }

    public static void a(Throwable error) {
        Log.e(TAG, "", error);
    }

    public static void d(String message, Throwable error) {
        Log.d(TAG, message, error);
    }
}
