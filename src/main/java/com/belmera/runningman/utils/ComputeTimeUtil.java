/*
 * Formats a countdown given in seconds as a clock string, clamping negative values to zero.
 */
package com.belmera.runningman.utils;

import java.util.Locale;

//倒计时显示
public final class ComputeTimeUtil {

    /**
     * Seconds left as minutes and seconds, e.g. 899 gives "14:59"; an hour or more puts the hours
     * in front, e.g. 3725 gives "1:02:05".
     */
    public static String formatSeconds(int seconds) {
        // Negative input clamps to zero, so an overrun countdown shows 00:00.
        int left = Math.max(seconds, 0);
        int hours = left / 3600;
        int minutes = left % 3600 / 60;
        int secs = left % 60;
        if (hours > 0) {
            // A fixed locale keeps ASCII digits whatever the device language.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
