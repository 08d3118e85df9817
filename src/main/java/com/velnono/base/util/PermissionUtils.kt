/*
 * Asks for runtime permissions through RxPermissions and reports one combined answer: onStart only
 * when every requested permission is granted, onStop otherwise. The location request asks for fine
 * and coarse together, so approving coarse alone counts as a refusal.
 */
package com.velnono.base.util

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.velnono.base.listener.Callback

/**
 * 动态权限申请：全部授予时回调 onStart，否则回调 onStop
 */
object PermissionUtils {

    @JvmStatic
    fun requestPermission(activity: FragmentActivity, callback: Callback, vararg permissions: String) {
        RxPermissions(activity).request(*permissions).subscribe { granted ->
            if (granted) callback.onStart() else callback.onStop()
        }
    }

    /**
     * 申请定位权限
     */
    @JvmStatic
    fun request(activity: FragmentActivity, callback: Callback) {
        requestPermission(activity, callback, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
