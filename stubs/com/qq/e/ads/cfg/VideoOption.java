package com.qq.e.ads.cfg;

/**
 * Stand-in for the Tencent GDT ad SDK's VideoOption (ad service, not rebuilt here): how video
 * ads would play; with no ad filled it changes nothing.
 */
public class VideoOption {

    private VideoOption() {
    }

    public static final class Builder {

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
