package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tencent GDT ad SDK's NativeExpressADView (ad service, not rebuilt here): the
 * view of one loaded ad. No ad is ever filled, so none is ever made.
 */
public class NativeExpressADView extends FrameLayout {
    public Map<String, Object> ext = new HashMap<>();

    private NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Empty in this stub; in the GDT SDK this renders the loaded ad into the view.
     */
    public void render() {
    }

    public void preloadVideo() {
    }

    public void destroy() {
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public AdData getBoundData() {
        return null;
    }
}
