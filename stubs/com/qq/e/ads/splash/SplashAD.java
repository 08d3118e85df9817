package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the Tencent GDT ad SDK's SplashAD (ad service, not rebuilt here): no ad is ever
 * filled, so fetching reports onNoAD (code 5004) on the main looper and the app's no-ad path runs.
 */
public class SplashAD {
    private final SplashADListener listener;

    /**
     * Only the listener is kept; the GDT SDK uses the app and slot IDs and the fetch delay to
     * request an ad.
     */
    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAD(new AdError(AdError.NO_AD_FILL, "no ad fill"));
            }
        });
    }

    /** Details of the shown ad; there is none. */
    public Map<String, String> getExt() {
        return null;
    }
}
