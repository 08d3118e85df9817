package com.dalribex.mebikeapp.feature.personal.company.usebike

import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse
import com.dalribex.mebikeapp.data.response.company_personal.RechargeCompleteResponse
import com.dalribex.mebikeapp.data.response.company_personal.UseBikeResponse
import com.dalribex.mebikeapp.order.payment.PayByOtherView

/**
 * Contract the use-bike presenter drives; it is parameterised with BikeInfoView for the
 * pay-by-other flow.
 */
interface UseBikeView : PayByOtherView<BikeInfoView> {

    fun getBatteryLevel(): Int

    fun showLoading()

    fun refreshBikeState()

    fun isRiding(): Boolean

    fun getRideDuration(): Long

    fun stopRiding()

    fun startLocating()

    /**
     * address and bikeNo may be null.
     */
    fun showLocation(lat: Double, lng: Double, address: String?, bikeNo: String?)

    fun setBikeStatus(status: Int)

    fun showTagList(item: UseBikeResponse.DataBean.TagListBean)

    fun getBikeNo(): String

    fun getSelectedTab(): Int

    fun refreshView()

    fun isLocked(): Boolean

    /**
     * Null when no Bluetooth dialog is currently available.
     */
    fun getBluetoothDialog(): BluetoothConectOrOperationDialog?

    fun getBluetoothLog(): BluetoothLogNewResponse

    fun reloadData()

    fun showBikeList(data: ArrayList<PersonalBikeResponse.DataBean>)

    fun setLoading(load: Boolean)

    fun setRefreshing(refresh: Boolean)

    fun getUserPhone(): String

    fun showToast(content: String?)

    fun hideDialog()

    fun getRemainingTime(): Int

    /**
     * Reflects what VolumeAction stores via setDistance, a 0.0–1.0 fraction.
     */
    fun getDistance(): Double

    fun showNotice(content: String)

    fun showMessage(message: String);

    /**
     * Passes coordinates and lock state to the map together in one call.
     */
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
