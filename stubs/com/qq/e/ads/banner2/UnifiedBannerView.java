package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the Tencent GDT ad SDK's UnifiedBannerView (ad service, not rebuilt here): an
 * empty view; no ad is ever filled, so loading reports onNoAD (code 5004) on the main looper.
 */
public class UnifiedBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * The interval is ignored, whereas the real banner reloads itself on that period.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        handler.post(() -> {
            if (listener != null) {
                listener.onNoAD(new AdError(AdError.NO_AD_FILL, "no ad fill"));
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Details of the shown ad; there is none. */
    public Map<String, String> getExt() {
        return null;
    }
}
