/*
 * Shows a non-cancelable LoadingDialog over an Activity and, when registered as a lifecycle
 * observer, dismisses it on ON_PAUSE. At most one dialog is held at a time: showDialog dismisses
 * and replaces the current one, and dismissLoadingDialog drops the reference.
 */
package com.belmera.runningman.utils;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.belmera.runningman.ui.dialog.LoadingDialog;

public class LoadingDialogUtils implements LifecycleObserver {
    private LoadingDialog dialog;
    private Activity activity;

    public LoadingDialogUtils(Activity activity) {
        this.activity = activity;
    }

    public LoadingDialog showDialog() {
        // Returns null when the activity is missing or finishing, so callers must check the result
        // before using it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // Each call dismisses any previous dialog before making a new one.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new LoadingDialog(activity);
        dialog.show();
        // setCancelable(false) stops the back key and outside touches from closing the dialog.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 加载对话框关闭
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void dismissLoadingDialog() {
        try{
            // When the activity is finishing, nothing is dismissed and the reference is kept; any
            // Throwable from dismiss is caught and ignored.
            if (activity == null || activity.isFinishing() || dialog == null) {
            } else {
                dialog.dismiss();
                dialog = null;
            }
        }catch (Throwable e){
        }
    }

}
