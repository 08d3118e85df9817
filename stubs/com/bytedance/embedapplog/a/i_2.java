package com.bytedance.embedapplog.a;

/**
 * Stand-in for the ByteDance applog SDK's task constants (analytics service, not rebuilt here;
 * the short name is the one the code uses): the delays in ms between retries of a failed task.
 */
final class i_2 {
    static final long[] f = {60 * 1000L, 60 * 1000L, 60 * 1000L};

    private i_2() {
    }
}
