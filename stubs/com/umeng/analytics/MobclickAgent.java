package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's MobclickAgent (analytics service, not rebuilt here: the served SDK fails class
 * verification on the JVM). Events are accepted and dropped; there is no analytics server.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }

    /**
     * Unlike Umeng, no page duration is timed between onPageStart and onPageEnd.
     */
    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
