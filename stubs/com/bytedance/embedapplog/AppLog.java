package com.bytedance.embedapplog;

/**
 * Stand-in for the ByteDance applog SDK's AppLog (analytics service bundled with the ad SDK, not
 * rebuilt here): no app parameters are set.
 */
public final class AppLog {
    private AppLog() {
    }

    public static IAppParam getIAppParam() {
        return null;
    }
}
