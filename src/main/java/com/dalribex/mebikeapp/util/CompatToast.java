package com.dalribex.mebikeapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * A toast for Android 7.1 (API 25), where showing a toast after its window token has gone stale
 * throws BadTokenException from the toast's own handler. The handler is wrapped so that exception
 * is dropped; on any other version the toast is left as it is.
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
        } catch (Exception e) {
            // Without access to the handler the toast stays unwrapped.
        }
        return toast;
    }

    private static class SafeHandler extends Handler {
        private final Handler handler;

        SafeHandler(Handler handler) {
            super(handler.getLooper());
            this.handler = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                handler.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                // The window the toast belonged to is gone; nothing to show.
            }
        }
    }
}
