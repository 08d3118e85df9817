package com.bytedance.embedapplog.c;

import org.json.JSONObject;

/**
 * Stand-in for the ByteDance applog SDK's report sender (analytics service, not rebuilt here;
 * the short names are the ones the code uses): there is no analytics server, so there is no
 * address to report to and no report is ever sent.
 */
public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    public String getActiveUri() {
        return "";
    }

    /** Sends a report; never succeeds here. */
    public static boolean b(String url, JSONObject body) {
        return false;
    }
}
