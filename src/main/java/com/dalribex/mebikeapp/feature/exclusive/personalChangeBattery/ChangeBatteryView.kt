/*
 * Callbacks the presenter needs from the battery screen: the bike id, Bluetooth preparation, and
 * tips.
 */
package com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery

import com.dalribex.mebikeapp.base.ViewAttachable

interface ChangeBatteryView: ViewAttachable<ChangeBatteryPresenter> {
    //车辆id
    val bikeId: Int
    //开始连接蓝牙
    fun startBleConnect()
    //展示提示的dialog
    fun showTipsDialog(operation: String, lockDesc:String?)
}
