package com.qq.e.comm.pi;

/**
 * Stand-in for the Tencent GDT ad SDK's AdData (ad service, not rebuilt here): what a loaded ad
 * holds. No ad is ever filled, so nothing implements it.
 */
public interface AdData {
    int getAdPatternType();

    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
