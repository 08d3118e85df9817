package com.bytedance.embedapplog.c;

import android.content.Context;

import com.bytedance.embedapplog.IAppParam;

import org.json.JSONObject;

/**
 * Stand-in for the ByteDance applog SDK's URL builder (analytics service, not rebuilt here; the
 * short name is the one the code uses): the report address is used as it is.
 */
public final class b {
    private b() {
    }

    public static String a(Context context, JSONObject header, String uri, boolean active, IAppParam param) {
        return uri;
    }
}
