// Stand-in for lib.base.core.android.prefs.SharedPrefsUtil (a preferences helper no library explains, kept
// under the name the code uses): reads a value from the app's default SharedPreferences, of the type of
// its default.
package lib.base.core.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefsUtil {

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(prefs.getInt(key, (Integer) defaultValue));
        }
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) defaultValue));
        }
        return (T) prefs.getString(key, (String) defaultValue);
    }
}
