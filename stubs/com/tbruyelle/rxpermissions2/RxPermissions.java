// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, permission helper, served by no registry):
// answers a request from Android's own permission state, true when every permission asked for is granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits once, on subscription, whether all the permissions are granted. */
    public Observable<Boolean> request(String... permissions) {
        // Never prompts: the library asks the user for any permission not yet granted, while here
        // one not granted just gives false.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
