// Stand-in for DKPlayer 3.x's VideoViewManager (video player library, served by no registry): holds the
// process-wide VideoViewConfig; without one, VideoViews play through android.media.MediaPlayer.
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;

public class VideoViewManager {
    private static VideoViewConfig sConfig;

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }

    static VideoViewConfig getConfig() {
        if (sConfig == null || sConfig.mPlayerFactory == null) {
            sConfig = VideoViewConfig.newBuilder()
                    .setLogEnabled(sConfig != null && sConfig.mIsEnableLog)
                    .setPlayerFactory(ExoMediaPlayerFactory.create())
                    .build();
        }
        return sConfig;
    }
}
