// Stand-in for DKPlayer 3.x's VideoView (video player library, served by no registry): plays a URL with
// the configured player (android.media.MediaPlayer) on a render view from its factory, under its
// controller; start, pause, resume and release move it through the play states the controller is told.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderView;

public class VideoView<P extends AbstractPlayer> extends FrameLayout
        implements MediaPlayerControl, AbstractPlayer.PlayerEventListener {
    /**
     * Only these seven states occur here; the library's buffering states (6, 7) and start-abort
     * state (8) are never reported to the controller.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private P player;
    private IRenderView renderView;
    private RenderViewFactory renderViewFactory;
    private BaseVideoController videoController;
    private String url;
    private boolean looping;
    private int playState = STATE_IDLE;

    public VideoView(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        this.renderViewFactory = renderViewFactory;
    }

    public void setVideoController(BaseVideoController videoController) {
        if (this.videoController != null) {
            removeView(this.videoController);
        }
        this.videoController = videoController;
        if (videoController != null) {
            videoController.setMediaPlayer(this);
            addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Starts the URL from the beginning, or goes on with a paused or finished video. */
    @Override
    public void start() {
        if (playState == STATE_IDLE || playState == STATE_ERROR) {
            startPlay();
        } else if (isInPlaybackState()) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    @SuppressWarnings("unchecked")
    private void startPlay() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        releasePlayer();
        player = (P) VideoViewManager.getConfig().mPlayerFactory.createPlayer(getContext());
        player.setPlayerEventListener(this);
        player.setLooping(looping);
        renderView = renderViewFactory != null
                ? renderViewFactory.createRenderView(getContext())
                : new TextureRenderView(getContext());
        addView(renderView.getView(), 0,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        renderView.attachToPlayer(player);
        setPlayState(STATE_PREPARING);
        player.setDataSource(url);
        if (playState == STATE_PREPARING) {
            player.prepareAsync();
        }
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && player.isPlaying()) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    /** Goes on with a video pause() stopped. */
    public void resume() {
        if (isInPlaybackState() && !player.isPlaying()) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /** Stops the video, frees the player and the render view and drops the private control components. */
    public void release() {
        releasePlayer();
        setPlayState(STATE_IDLE);
        if (videoController != null) {
            videoController.removeAllPrivateComponents();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (renderView != null) {
            removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    private boolean isInPlaybackState() {
        return player != null && playState != STATE_ERROR && playState != STATE_IDLE && playState != STATE_PREPARING;
    }

    private void setPlayState(int playState) {
        this.playState = playState;
        if (videoController != null) {
            videoController.setPlayState(playState);
        }
        if (VideoViewManager.getConfig().mIsEnableLog) {
            Log.d("VideoView", "play state " + playState + " " + url);
        }
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        player.start();
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (renderView != null) {
            renderView.setVideoSize(width, height);
        }
    }
}
