/*
 * Links the station screen to the network request. loadData fetches the stations for the view's
 * bike id and passes a non-null list to view.showSites.
 */
package com.dalribex.mebikeapp.feature.exclusive.powerStation

import android.app.Activity

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse

class PowerStationPresenter2(mContext: Activity, mView: PowerStationView) : BasePresenter(mContext), PowerStationPresenter {
    private val hostActivity: Activity = mContext
    val view: PowerStationView = mView
    private val request = PowerStationRequest(mContext)


    override fun loadData() {

        request.requestPowerStations(view.getBikeId(), object: ResultHolder<ArrayList<PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean>>() {
            override fun setData(t: ArrayList<PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean>?) {
                super.setData(t)
                // A null list is dropped here, and PowerStationRequest already stops empty lists,
                // so showSites is only called with a non-empty list.
                t?.let {
                    view.showSites(it)
                }
            }
        })
    }
}
