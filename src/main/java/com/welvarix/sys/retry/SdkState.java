/*
 * Static report state. reportSucceeded is volatile, so a change made on one thread is seen by all
 * others.
 */
package com.welvarix.sys.retry;

/**
 * 上报状态：本次同步是否已上报成功，以及要上报的数据。
 */
public class SdkState {

    public static volatile boolean reportSucceeded = false;

    private static String reportData;

    public static String getReportData() {
        return reportData;
    }
}
