/*
 * Resends a report on a throttle: startSync runs at most once per interval, clears the shared
 * success flag, then sends up to three ReportTask requests with growing sleeps between them.
 */
package com.welvarix.sys.retry;

import android.content.Context;

import com.welvarix.sys.ces.report.ReportTask;

import ext.lib.app.util.ThreadUtil;

public class RetryScheduler {
    public static int retryCount = 0;
    public static long intervalSeconds = 3600;
    public static long lastRunTime = 0;

    // Runs at most once per interval; sends up to three reports until one succeeds.
    public synchronized static void startSync(Context context) {
        long currentSeconds = System.currentTimeMillis() / 1000;
        // lastRunTime starts at 0, so the first call always passes; later calls within 3600
        // seconds of the last run return at once.
        if (currentSeconds - lastRunTime < intervalSeconds) {
            return;
        }
        SdkState.reportSucceeded = false;
        retryCount = 0;
        // Set before sending, so a run whose attempts all fail still waits a full interval.
        lastRunTime = currentSeconds;
        for (int i = 0; i < 3; i++) {
            if (!SdkState.reportSucceeded && retryCount < 3) {
                sendRequest(context);
                retryCount = retryCount + 1;
            }
            // Sleeps 5, 10 and 15 seconds, up to 30 seconds in all, while holding the class lock,
            // so concurrent callers block.
            int delay = (i + 1) * 5000;
            ThreadUtil.sleep(delay);
            if (SdkState.reportSucceeded) {
                break;
            }
        }
    }
        private static void sendRequest(Context context) {
        new ReportTask(context, SdkState.getReportData()).execute(2, 2, null);
    }
}
