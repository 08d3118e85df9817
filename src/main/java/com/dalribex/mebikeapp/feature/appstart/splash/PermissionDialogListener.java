/*
 * Handles the missing-permission dialog for the splash screen: each of its three events finishes
 * the activity, and onStart first opens the app's permission settings.
 */
package com.dalribex.mebikeapp.feature.appstart.splash;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.BaseListener;

class PermissionDialogListener extends BaseListener {
    final SplashActivity activity;

    PermissionDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void reset() {
        super.reset();
        activity.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        BaseActivity.openAppPermissionSettings(activity);
        activity.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        activity.finish();
    }
}
