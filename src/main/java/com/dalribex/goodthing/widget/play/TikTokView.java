/*
 * Acts as a control component of the video player. attach hands it the ControlWrapper, through
 * which any tap on the layer calls togglePlay. onFinishInflate finds the cover picture, which
 * onPlayStateChanged shows while the player is idle, preparing or failed, and hides once playback
 * starts.
 */
package com.dalribex.goodthing.widget.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.goodthing.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The layer over one page of the play pager: holds the cover picture and the product's buttons.
 * The cover shows until the video plays; a tap on the page pauses or resumes the video.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private ImageView thumb;
    private ControlWrapper controlWrapper;

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A tap that comes before attach finds controlWrapper null and does nothing.
        setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // thumb stays null until inflation finishes, and onPlayStateChanged relies on the layout
        // having iv_thumb.
        thumb = findViewById(R.id.iv_thumb);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // Returns the layer itself, so the controller adds the whole view, buttons included.
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_ERROR:
                thumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                break;
            // Other states, such as paused or buffering, leave the cover as it was, so it stays
            // hidden after playback has begun.
            default:
                break;
        }
    }
}
