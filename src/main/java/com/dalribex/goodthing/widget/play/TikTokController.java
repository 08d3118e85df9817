/*
 * Supplies the play pager's BaseVideoController; the constructor only passes the context to the
 * base class, and nothing else is added here.
 */
package com.dalribex.goodthing.widget.play;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controller of the vertical play pager. It has no controls of its own: the TikTokView of the
 * page being played is added to it as a private component, shows the play states and toggles
 * playback on a tap.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }
}
