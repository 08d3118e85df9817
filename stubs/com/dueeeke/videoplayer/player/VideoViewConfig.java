// Stand-in for DKPlayer 3.x's VideoViewConfig (video player library, served by no registry): the settings
// every VideoView takes, the player factory and whether play states are logged.
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {
    final boolean mIsEnableLog;
    final PlayerFactory mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        mIsEnableLog = builder.mIsEnableLog;
        mPlayerFactory = builder.mPlayerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean mIsEnableLog;
        private PlayerFactory mPlayerFactory;

        public Builder setLogEnabled(boolean enableLog) {
            mIsEnableLog = enableLog;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
