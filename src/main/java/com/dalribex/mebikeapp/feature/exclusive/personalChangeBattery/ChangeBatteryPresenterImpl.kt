/*
 * Implements the battery-box presenter on top of BikeApi and reads the bike id from the view on
 * every request. loadBoxInfo stores the box's Bluetooth MAC and tells the view to prepare a
 * connection. sendBoxOperation sends an open or close command through the server and reports back
 * through the tips dialog or a toast. requestBatteryUnlock starts a bike status check.
 */
package com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.base.bike.BikeApi
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.bike.BoxInfoResponse
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.util.ToastUtils

class ChangeBatteryPresenterImpl(mContext: Activity, mView: ChangeBatteryView): BasePresenter(mContext), ChangeBatteryPresenter {


    val view: ChangeBatteryView
    private var boxRepository: BikeApi? = BikeApi(mContext)

    init {
        this.view = mView
    }

    override fun loadBoxInfo() {
        boxRepository?.queryBoxInfo(view.bikeId, object : ResultHolder<BoxInfoResponse>() {
            override fun setData(data: BoxInfoResponse?) {
                super.setData(data)
                // A response without data leaves bleMac unchanged, so the emptiness check below
                // sees any earlier value.
                if (data?.data != null) {
                    //蓝牙mac地址
                    bleMac = data.data.btMac
                }
                //蓝牙mac地址不为空时开始连接蓝牙
                if (!TextUtils.isEmpty(bleMac)) {
                    view.startBleConnect()
                }

            }
        })

    }

    /**
     * Only loadBoxInfo sets it. The activity reads it to choose the Bluetooth route and to match
     * scanned devices.
     */
    override var bleMac: String? = null
        private set

    override fun sendBoxOperation(operation: String) {
        boxRepository?.sendBoxInstructWithAudio(operation, view.bikeId, null, null, true, object: ResultHolder<SendBoxInstructResponse>() {
            override fun setData(data: SendBoxInstructResponse?) {
                super.setData(data)
                // The server message is passed along, but the view shows the tips dialog only for
                // "H".
                view.showTipsDialog(operation, data?.message)
            }

            override fun onResult(ret: Int, msg: String?) {
                super.onResult(ret, msg)
                onError(ret, msg)
            }

            override fun onError(ret: Int, msg: String?) {
                super.onError(ret, msg)
                ToastUtils.showLibToast(activity, msg)
            }
        })
    }

    override fun requestBatteryUnlock() {
        // The returned subscription goes to addDisposable and is not observed here.
        addDisposable(boxRepository?.checkBikeStatus(view.bikeId, null))
    }
}
