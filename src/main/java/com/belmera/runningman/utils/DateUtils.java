/*
 * Date helpers that read the device's default time zone and locale through Calendar and
 * SimpleDateFormat. getDateString formats today as yyyy-MM-dd, or tomorrow when isExpire is true,
 * and returns an empty string if formatting fails.
 */
package com.belmera.runningman.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//时间转换
public final class DateUtils {
    //dateformat:pattern
    public static String formatDate(Date date, String pattern)
            throws Exception {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // callers; an invalid pattern throws IllegalArgumentException.
        DateFormat df = new SimpleDateFormat(pattern);
        return df.format(date);
    }

    /**
     * 获取当前的分
     */
    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 获取当前的时
     */
    public static int getCurrentHour() {
        // HOUR_OF_DAY is on the 24-hour clock, from 0 to 23, so 3 p.m. gives 15.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static String getDateString(boolean isExpire) {
        String data = "";
        Calendar cal = Calendar.getInstance();
        if (isExpire) {
            // Adding one DATE rolls over month and year boundaries, so the last day of a month
            // moves to the first day of the next.
            cal.add(Calendar.DATE, 1);
        }
        try {
            data = formatDate(cal.getTime(), "yyyy-MM-dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
