/*
 * Declares what the battery-box screen asks of its presenter: load box info with its MAC, send box
 * commands, unlock the battery.
 */
package com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery

import com.dalribex.mebikeapp.base.Lifecycle2

interface ChangeBatteryPresenter: Lifecycle2 {

    /**
     *获取电池仓信息，返回的蓝牙mac地址不为空时开始连接蓝牙
     */
    fun loadBoxInfo()

    //蓝牙mac地址
    val bleMac: String?

    /**
     * 提交电池仓操作接口
     * @param operation
     */
    fun sendBoxOperation(operation: String)

    /**
     * 电子锁解锁接口
     */
    fun requestBatteryUnlock()
}
