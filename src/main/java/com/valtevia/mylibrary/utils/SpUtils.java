/*
 * Reads and writes strings in one private SharedPreferences file named community. The file is
 * fetched from Utils.getContext() on each call. get and put are aliases.
 */
package com.valtevia.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnono.base.util.Utils;

/**
 * 社区保存的登录信息（token、融云 token 等）
 */
public class SpUtils {

    private static final String FILE = "community";

    private static SharedPreferences prefs() {
        return Utils.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key returns an empty string.
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to getString
        // immediately.
        prefs().edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return getString(key);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }
}
