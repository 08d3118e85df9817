/*
 * Text helpers: an empty check and a compact count formatter.
 */
package com.valtevia.mylibrary.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 计数显示：一万以下原样，一万起以“万”为单位保留一位小数，如 12500 显示 1.2万
     */
    public static String formatCount(String count) {
        long value;
        try {
            value = Long.parseLong(count);
        } catch (NumberFormatException e) {
            // Text that is not a number, including null, is returned unchanged.
            return count;
        }
        if (value < 10000) {
            return String.valueOf(value);
        }
        // Truncates rather than rounds: 12500 gives 12 thousands, which becomes 1.2万, and 19999
        // gives 1.9万.
        return (value / 1000) / 10 + "." + (value / 1000) % 10 + "万";
    }
}
