package com.dalribex.mebikeapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast for API 25, where showing a toast after its window token has gone throws
 * BadTokenException from the toast's own handler: that handler is wrapped so the exception is
 * dropped instead of ending the app.
 */
public class CompatToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            handlerField.set(tn, new SafeHandler((Handler) handlerField.get(tn)));
        } catch (Exception ignored) {
            // Other systems lay the toast out differently; the plain toast is used as it is.
        }
        return toast;
    }

    private static class SafeHandler extends Handler {
        private final Handler handler;

        SafeHandler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                handler.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
                // The window the toast belonged to is gone; nothing to show.
            }
        }
    }
}
