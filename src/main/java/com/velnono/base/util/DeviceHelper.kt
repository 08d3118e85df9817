/*
 * Reads the app's version name and the device brand, model and Android release from the platform.
 * A missing package or a null version name gives an empty string rather than an exception.
 */
package com.velnono.base.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * 设备与应用版本信息，随请求参数上报
 */
object DeviceHelper {

    /**
     * 应用版本名，取不到时为空串
     */
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    fun getDeviceBrand(): String = Build.BRAND

    fun getDeviceModel(): String = Build.MODEL

    fun getSystemVersion(): String = Build.VERSION.RELEASE
}
