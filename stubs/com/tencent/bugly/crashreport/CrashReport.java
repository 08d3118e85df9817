package com.tencent.bugly.crashreport;

import android.content.Context;

/** Stand-in for Bugly's CrashReport (crash-report service, not rebuilt here): every call is accepted and nothing is sent. */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static void setUserId(String userId) {
    }

    public static void putUserData(Context context, String key, String value) {
    }

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
        }
    }
}
