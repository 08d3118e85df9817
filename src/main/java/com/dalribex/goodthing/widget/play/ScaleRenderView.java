/*
 * Wraps another render view and forwards every call to it except setScaleType, which it drops.
 * Instead, setVideoSize sets the wrapped view's scale type from the video's orientation each time
 * a valid size arrives, so callers cannot override it.
 */
package com.dalribex.goodthing.widget.play;

import android.view.View;

import androidx.annotation.NonNull;

public class ScaleRenderView implements com.dueeeke.videoplayer.render.IRenderView {
    private com.dueeeke.videoplayer.render.IRenderView target;

    public ScaleRenderView(@NonNull com.dueeeke.videoplayer.render.IRenderView renderView) {
        target = renderView;
    }


    @Override
    public void attachToPlayer(@NonNull com.dueeeke.videoplayer.player.AbstractPlayer player) {
        target.attachToPlayer(player);
    }

    @Override
    public View getView() {
        return target.getView();
    }

    @Override
    public void setScaleType(int scaleType) {
        // ignored: the scale type is chosen from the video size
    }

    @Override
    public void setVideoRotation(int rotation) {
        target.setVideoRotation(rotation);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A size with a zero or negative side is dropped entirely, so neither the wrapped view's
        // size nor its scale type changes.
        if (videoWidth > 0 && videoHeight > 0) {
            target.setVideoSize(videoWidth, videoHeight);
            // portrait videos get scale type 5, others the default
            if (videoHeight>videoWidth) {
                target.setScaleType(5);
            } else {
                target.setScaleType(0);
            }
        }
    }

    @Override
    public void release() {
        target.release();
    }
}
