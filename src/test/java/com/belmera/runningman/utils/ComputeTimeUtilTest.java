/*
 * Checks how a count of seconds becomes countdown text. Minutes and seconds are padded to two
 * digits, an unpadded hour field is added from 3600 up, and zero or below shows as 00:00.
 */
package com.belmera.runningman.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The pay countdown of an unpaid order (jobs 77, 78).
 */
public class ComputeTimeUtilTest {

    @Test
    public void secondsLeftShowAsMinutesAndSeconds() {
        assertEquals("15:00", ComputeTimeUtil.formatSeconds(900));
        assertEquals("14:59", ComputeTimeUtil.formatSeconds(899));
        assertEquals("00:07", ComputeTimeUtil.formatSeconds(7));
    }

    @Test
    public void anHourOrMoreShowsTheHoursAndNothingBelowZero() {
        assertEquals("1:02:05", ComputeTimeUtil.formatSeconds(3725));
        assertEquals("00:00", ComputeTimeUtil.formatSeconds(0));
        assertEquals("00:00", ComputeTimeUtil.formatSeconds(-3));
    }
}
