/*
 * Reads and writes primitive values in two private SharedPreferences files. One is a temp file
 * that clearTemp empties completely. The other is a permanent file that nothing here clears. Every
 * write opens an editor and calls commit, which writes to disk synchronously on the calling
 * thread. Every read catches any Throwable, prints it and returns a fallback value. A
 * ClassCastException, for example, is thrown when a key holds another type.
 */
package com.dalribex.mebikeapp.preference;

import android.content.SharedPreferences;

import com.dalribex.mebikeapp.base.App;

public class PrefsHelper {
    static SharedPreferences getTempPrefs() {
        // Mode 0 is Context.MODE_PRIVATE. The file is looked up by name on each call.
        return App.getInstance().getSharedPreferences("XIAOMI_TEMP_DATA", 0);
    }

    static SharedPreferences getPermanentPrefs() {
        return App.getInstance().getSharedPreferences("XIAOMI_PREMANENT_DATA", 0);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPermanentPrefs().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPermanentPrefs().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean2(String key) {
        try {
            // Returns false both for an absent key and for a failed read.
            return getPermanentPrefs().getBoolean(key, false);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getInt2(String key, int defaultValue) {
        // A failed read returns 0, not defaultValue. For example, getInt2("NOTICE_ID", -1) on a
        // key holding a string yields 0, while an absent key yields -1.
        try {
            return getPermanentPrefs().getInt(key, defaultValue);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPermanentPrefs().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString2(String key) {
        try {
            // Returns an empty string for an absent key or a failed read, so callers never receive
            // null here.
            return getPermanentPrefs().getString(key, "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long getLongValue(String key, long defaultValue) {
        try {
            return getPermanentPrefs().getLong(key, defaultValue);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Same rule as getInt2: defaultValue applies only when the key is absent, and a failed
        // read gives 0.
        return 0;
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getPermanentPrefs().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putTempString(String key, String value) {
        SharedPreferences.Editor editor = getTempPrefs().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getTempString(String key) {
        try {
            return getTempPrefs().getString(key, "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void removeTemp(String key) {
        SharedPreferences.Editor editor = getTempPrefs().edit();
        editor.remove(key);
        // After removal, the temp getters return their defaults for this key.
        editor.commit();
    }

    public static void putTempInt(String key, int value) {
        SharedPreferences.Editor editor = getTempPrefs().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getTempInt(String key, int defaultValue) {
        try {
            return getTempPrefs().getInt(key, defaultValue);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A failed read gives 0, not defaultValue. AppPrefs.getUserId therefore sees 0 in that
        // case instead of -1.
        return 0;
    }

    public static void putTempLong(String key, long value) {
        SharedPreferences.Editor editor = getTempPrefs().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getTempLong(String key, long defaultValue) {
        try {
            return getTempPrefs().getLong(key, defaultValue);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void clearTemp() {
        SharedPreferences.Editor editor = getTempPrefs().edit();
        // Empties every temp key at once, including the login values, the knight areas and the
        // promo cache. The permanent file is left as it is.
        editor.clear();
        editor.commit();
    }
}
