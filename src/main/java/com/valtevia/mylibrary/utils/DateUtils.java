/*
 * Parses server time strings into Date and turns a Date into a relative label for lists. The other
 * parse-named and format-named methods all delegate to parse and format, so changing either one
 * changes every caller.
 */
package com.valtevia.mylibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 社区列表的时间：解析服务端时间，显示“刚刚”“N分钟前”“N小时前”，一天以上显示月-日
 */
public class DateUtils {

    /** 不符合 pattern 时为 null */
    public static Date parse(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            // Builds a new SimpleDateFormat per call because the class is not thread-safe. A
            // string that does not match gives null rather than an exception.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String time, String pattern) {
        return parse(time, pattern);
    }

    public static Date formatTime(String time, String pattern) {
        return parse(time, pattern);
    }

    public static String format(Date date) {
        if (date == null) {
            return "";
        }
        // Whole minutes since the date, truncated. A future date gives a negative count and falls
        // into the first branch.
        long minutes = (System.currentTimeMillis() - date.getTime()) / (60 * 1000);
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            // Hours are truncated: 150 minutes gives 2 hours, shown as 2小时前.
            return minutes / 60 + "小时前";
        }
        // From 1440 minutes on, only month and day are shown, with no year.
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    public static String formatRecentTime(Date date) {
        return format(date);
    }

    public static String getFriendlyTime(Date date) {
        return format(date);
    }
}
