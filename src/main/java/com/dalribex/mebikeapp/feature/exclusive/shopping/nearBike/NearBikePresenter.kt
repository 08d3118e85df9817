package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import com.dalribex.mebikeapp.base.bike.BasePresenter

/**
 * Presenter contract for the near-bike screen: bike details, nearby bikes and the one order the
 * screen tracks.
 */
interface NearBikePresenter : BasePresenter {

    // 查询选中车辆的信息
    fun loadBikeDetail()

    // 查询进行中的订单
    fun checkProcessingOrder()

    // 预约车辆
    fun submitOrder()

    // 取消预约
    fun cancelOrder()

    // 发送响铃指令
    fun sendBoxInstruct()

    // 是否有进行中的订单
    fun isHasOrder(): Boolean

    fun setLatitude(latitude: Double)

    fun setLongitude(longitude: Double)

    // 搜索附近车辆
    fun searchNearbyBikes()
}
