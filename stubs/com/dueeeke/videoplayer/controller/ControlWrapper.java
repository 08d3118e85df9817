// Stand-in for DKPlayer 3.x's ControlWrapper (video player library, served by no registry): what a control
// component gets to drive the playback with.
package com.dueeeke.videoplayer.controller;

public class ControlWrapper {
    private final MediaPlayerControl playerControl;

    public ControlWrapper(MediaPlayerControl playerControl) {
        this.playerControl = playerControl;
    }

    public boolean isPlaying() {
        return playerControl.isPlaying();
    }

    /** Pauses a playing video, plays a paused one. */
    public void togglePlay() {
        if (playerControl.isPlaying()) {
            playerControl.pause();
        } else {
            playerControl.start();
        }
    }
}
