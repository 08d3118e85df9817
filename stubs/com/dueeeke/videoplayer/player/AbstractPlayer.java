// Stand-in for DKPlayer 3.x's AbstractPlayer (video player library, served by no registry): the media
// player a VideoView drives, reporting back through a PlayerEventListener.
package com.dueeeke.videoplayer.player;

import android.view.Surface;

public abstract class AbstractPlayer {
    protected PlayerEventListener mPlayerEventListener;

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        mPlayerEventListener = playerEventListener;
    }

    public abstract void setDataSource(String path);

    public abstract void setSurface(Surface surface);

    public abstract void setLooping(boolean isLooping);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void release();

    public interface PlayerEventListener {

        void onPrepared();

        void onCompletion();

        void onError();

        void onVideoSizeChanged(int width, int height);
    }
}
