/*
 * lastToast is shared across the methods. Only showToast sets it, and the library paths return it
 * as it is. Their return value is therefore whichever platform toast showToast last built, or
 * null.
 */
package com.dalribex.mebikeapp.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Shows toasts either through the com.velnono.toast library or through the platform Toast, centered
 * and short.
 */
public class ToastUtils {

    private static Toast lastToast = null;

    public static Toast showLibToast(Context context, CharSequence msg) {
        if (context == null) {
            return null;
        }
        // A null or empty message shows nothing and returns null.
        if (msg != null && !TextUtils.isEmpty(msg)) {
            com.velnono.toast.ToastUtils.show(msg);
            return lastToast;
        }
        return null;
    }

    public static Toast show(Context context, CharSequence msg) {
        // Forwards to the library path, not to showToast.
        return showLibToast(context, msg);
    }

    public static Toast showToast(Context context, CharSequence msg) {
        if (context == null) {
            return null;
        }
        if (msg == null) {
            return null;
        }
        try {
            // Only API level 25 goes through CompatToast; every other level uses Toast.makeText.
            if (needsCompatToast()) {
                lastToast = CompatToast.makeText(context, msg, Toast.LENGTH_SHORT);
            } else {
                lastToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            }
            lastToast.setDuration(Toast.LENGTH_SHORT);
            lastToast.setGravity(Gravity.CENTER, 0, 0);
            lastToast.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return lastToast;
    }

    public static Toast showLibToastRes(Context context, @StringRes int resId) {
        if (context == null) {
            return null;
        }
        // No message check is made here; the resource id goes straight to the library.
        com.velnono.toast.ToastUtils.show(resId);
        return lastToast;
    }

    private static boolean needsCompatToast() {
        return Build.VERSION.SDK_INT ==25;
    }
}
