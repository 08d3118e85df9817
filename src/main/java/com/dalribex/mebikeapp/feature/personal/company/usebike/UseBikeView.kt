/*
 * Defines what the personal use-bike screen must provide, and adds to the pay-by-other view typed
 * with BikeInfoView. Read-only properties expose the screen's current state, such as battery
 * level, riding status and duration, bike number, selected tab, user phone, change type and the
 * Bluetooth dialog and log. The methods either trigger actions, such as locating, connecting
 * Bluetooth, refreshing state or stopping a ride, or display data, such as location, tags, bike
 * lists, notices, map state, today's riding and recharge results.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse
import com.dalribex.mebikeapp.data.response.company_personal.RechargeCompleteResponse
import com.dalribex.mebikeapp.data.response.company_personal.UseBikeResponse
import com.dalribex.mebikeapp.order.payment.PayByOtherView

interface UseBikeView : PayByOtherView<BikeInfoView> {

    val batteryLevel: Int

    fun autoConnectBluetooth()

    fun refreshBikeState()

    val isRiding: Boolean

    val rideDuration: Long

    fun stopRiding()

    fun startLocating()

    /**
     * The address and the bike number may be null.
     */
    fun showLocation(lat: Double, lng: Double, address: String?, bikeNo: String?)

    fun setBikeStatus(status: Int)

    fun showTagList(item: UseBikeResponse.DataBean.TagListBean)

    val bikeNo: String

    val selectedTab: Int

    fun onBoxBluetoothReady()

    fun shouldSuggestBluetoothKey(): Boolean

    /**
     * This is null when no Bluetooth dialog is available.
     */
    val bluetoothDialog: BluetoothConectOrOperationDialog?

    val bluetoothLog: BluetoothLogNewResponse

    fun onEndOrderSuccess()

    fun showBikeList(data: ArrayList<PersonalBikeResponse.DataBean>)

    fun setVolumeEnabled(enabled: Boolean)

    fun setRefreshing(refresh: Boolean)

    val userPhone: String

    fun showToast(content: String?)

    fun hideLoading()

    val changeType: Int

    fun getDistance(): Double

    fun showNotice(content: String)

    fun setBikeName(name: String)

    fun updateMapState(cordinateX: Int,cordinateY:Int,bikeLock: Boolean, coordinate: Boolean)

    fun showDialogMessage(
        showType: Int,
        desc: String,
        isAlert: Int,
        imgUrl: String
    )

    fun setSwitchState(flag: Boolean)

    fun setTab(tab: Int)

    fun showTodayRiding(todayRidingData: UseBikeResponse.DataBean.TodayRidingDataBean)

    fun showRechargeComplete(dto: RechargeCompleteResponse.DataBean)

}
