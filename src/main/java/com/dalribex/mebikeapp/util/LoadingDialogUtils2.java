/*
 * Keeps at most one non-cancelable wait dialog in a static field; show5 returns null while one is
 * held.
 */
package com.dalribex.mebikeapp.util;

import android.content.Context;

import com.dalribex.mebikeapp.dialog.WaitDialog;

public class LoadingDialogUtils2 {
    private static WaitDialog dialog;
    public static WaitDialog show5(Context context) {
        if (context == null || dialog != null) {
            return null;
        }
        dialog = new WaitDialog(context);
        dialog.show();
        dialog.setCancelable(false);
        return dialog;
    }


    public static void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                // The reference is cleared only here, and only if the dialog is still showing.
                dialog = null;
            }
        } catch (Throwable ignore) {
        }
    }
}
