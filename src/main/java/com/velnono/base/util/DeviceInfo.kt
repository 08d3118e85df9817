/*
 * Returns the device manufacturer and model straight from Build.
 */
package com.velnono.base.util

import android.os.Build

/**
 * 设备厂商与型号
 */
object DeviceInfo {

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getModel(): String = Build.MODEL
}
