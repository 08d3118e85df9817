/*
 * Callbacks that NearBikePresenter drives on the screen: bike details and markers, the order timer
 * and lock status, and the loading state. getBikeId is read for every request about one bike.
 */
package com.dalribex.mebikeapp.feature.exclusive.nearBike

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse

/**
 * 附近车辆
 */
interface NearBikeView : ViewAttachable<NearBikePresenterContract> {

    // 从主界面传来的 bikeId
    fun getBikeId(): Int

    // 显示车辆信息
    fun showBikeDetails(bean: BikeDetailsResponse.DataBean?)

    // 显示锁车状态
    fun showLockStatus(type: Int, bikeId: Int)

    // 显示附近可用车辆
    fun showNearbyBikes(bikes: ArrayList<MarkerBean>)

    // 显示指定车辆
    fun showBikeMarker(remainSeconds: Int, marker: MarkerBean?, detail: BikeDetailsResponse.DataBean?)

    // 刷新订单状态
    fun refreshOrderState()

    /**
     * time is the order's remaining seconds, and bikeId comes from the same order reply.
     */
    fun showOrderTimer(time: Int, bikeId: Int)

    /**
     * loadBikeDetails calls this before its request.
     */
    fun showLoading()
    /**
     * Called on both success and error of loadBikeDetails.
     */
    fun hideLoading()
}
