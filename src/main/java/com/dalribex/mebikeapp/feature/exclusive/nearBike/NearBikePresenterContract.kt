package com.dalribex.mebikeapp.feature.exclusive.nearBike

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Presenter of the nearby-bike screen: bike details, nearby bikes and the reservation order.
 */
interface NearBikePresenterContract : Lifecycle2 {

    // 查询指定车辆信息
    fun loadBikeDetails(type: Int)

    // 查询附近可用车辆
    fun loadNearbyBikes()

    // 查询进行中的订单
    fun checkProcessingOrder()

    // 查询锁车状态
    fun queryLockStatus()

    // 取消预约
    fun cancelOrder()

    // 发送响铃指令
    fun sendBoxInstruction()

    // 是否有进行中的订单
    fun isOrderInProgress(): Boolean
}
