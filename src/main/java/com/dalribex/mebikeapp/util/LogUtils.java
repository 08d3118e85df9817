package com.dalribex.mebikeapp.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {

    private static final String TAG = "mebike";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logValue(String tag, int value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logArgs(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }
}
