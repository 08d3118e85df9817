/*
 * Ties location prompting to a host's lifecycle. The constructor registers it as a lifecycle
 * observer. On create it registers with App as a location listener if no location is known yet. On
 * each resume without a location it requests permissions and may show a dialog leading to the
 * location settings. The first update that arrives while resumed goes once to locationCallback,
 * then the listener is removed. Destroy detaches both the observer and the listener.
 */
package com.dalribex.mebikeapp.util

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.LocationListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.map.LocationConfig
import com.velnono.base.listener.Callback
import com.velnono.base.util.PermissionUtils
import com.velnono.common.flow.ToastUtils

/**
 * 因没定位帮助用户去开启定位 Dialog 辅助类<br/>
 * 注意：请在 Activity onCreate 中实例化本类
 */
class NoLocationUtils(mContext: FragmentActivity, lifecycleOwner: LifecycleOwner) :
    LocationListener, LifecycleObserver {

    /**
     * True only between ON_RESUME and ON_PAUSE; updates that arrive outside that window are
     * ignored without being used up, so a later update can still be delivered.
     */
    private var resumed = false

    private val activity: FragmentActivity = mContext

    private val lifecycleOwner: LifecycleOwner = lifecycleOwner

    /**
     * Set by the host; it receives the first delivered config, which may be null.
     */
    var locationCallback: ((LocationConfig?) -> Unit)? = null

    /**
     * Cleared after the first delivery, so locationCallback runs at most once per instance.
     */
    private var locationReceived = true

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (AppState.locationConfig == null) {
            // Registers only when no location is known yet, so if AppState already holds one,
            // locationCallback is never called. The key is the activity's toString, the same key
            // every removal below uses.
            App.getInstance().addLocationListener(activity.toString(), this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Detaching here stops later lifecycle events from reaching this instance once the host is
        // gone.
        lifecycleOwner.lifecycle.removeObserver(this)
        App.getInstance().removeLocationListener(activity.toString())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        resumed = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
        // Checked on every resume, so coming back from the settings screen runs the check again.
        if (AppState.locationConfig == null) {
            PermissionUtils.request(activity, object : Callback {
                override fun onStart() {
                    // The dialog appears only when these helpers report GPS off and Nougat or
                    // later.
                    if (!LocationUtils.isGpsEnabled() && BaseActivity.isNougatOrLater()) {
                        try {
                            // show() can throw when the activity's window is gone; any exception
                            // simply drops the dialog.
                            AlertDialog.Builder(activity)
                                .setTitle("仍未获取到您的定位\n")
                                .setMessage("为了给您提供更好的用车服务，请检查“设置”中的“位置信息”是否开启")
                                .setCancelable(false)
                                .setPositiveButton("设置") { _, _ ->
                                    try {
                                        // On OPPO devices the vendor security center is opened
                                        // first; if that activity cannot be started, the catch
                                        // falls back to the general location settings.
                                        if (TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "oppo")) {
                                            val i = Intent()
                                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            i.putExtra("packageName", "com.dalribex.mebike")
                                            val compotent = ComponentName(
                                                "com.color.safecenter",
                                                "com.color.safecenter.permission.PermissionManagerActivity"
                                            )
                                            i.component = compotent
                                            activity.startActivity(i)
                                            // Returning here skips the generic settings launch
                                            // below.
                                            return@setPositiveButton
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        val intent =
                                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                        activity.startActivity(intent)
                                        return@setPositiveButton
                                    }
                                    // Reached on every other manufacturer.
                                    val intent =
                                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    activity.startActivity(intent)
                                }
                                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                                .setCancelable(false)
                                .show()
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onStop() {
                    ToastUtils.showToast(R.string.permissions_tip)
                }
            })
        }
    }

    override fun onLocationChanged(config: LocationConfig?) {
        if (resumed && locationReceived) {
            locationReceived = false

            // The listener is removed right after, so this is the only config delivered.
            locationCallback?.invoke(config)

            // 移除
            App.getInstance().removeLocationListener(activity.toString())
        }
    }
}
