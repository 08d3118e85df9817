/*
 * Reports whether a package name resolves through the application's package manager. Null, empty
 * or unknown names give false, and GET_UNINSTALLED_PACKAGES also accepts packages that were
 * removed with their data kept.
 */
package com.velnono.base.util

import android.content.pm.PackageManager

/**
 * 判断 App 是否安装
 */
object AppInstallUtil {

    fun isPackageInstalled(packageName: String?): Boolean {
        if (packageName == null || packageName.isEmpty()) {
            return false
        }
        try {
            val application = Utils.getApp()
            application.packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

    }


}
