// Stand-in for DKPlayer 3.x's MediaPlayerControl (video player library, served by no registry): the
// playback a controller may drive.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {

    void start();

    void pause();

    boolean isPlaying();
}
