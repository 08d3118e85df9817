package com.qq.e.ads.nativ;

/**
 * Stand-in for the Tencent GDT ad SDK's ADSize (ad service, not rebuilt here): the size asked
 * for an ad, in dp or one of the two special values; with no ad filled it changes nothing.
 */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
