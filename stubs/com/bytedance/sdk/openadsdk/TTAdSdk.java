package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle ad SDK's TTAdSdk (ad service, not rebuilt here): starting succeeds;
 * no ad is ever filled.
 */
public final class TTAdSdk {
    private TTAdSdk() {
    }

    /**
     * The config is dropped and nothing starts, unlike Pangle's init, which sets the SDK up from
     * it.
     */
    public static void init(Context context, TTAdConfig config) {
    }
}
