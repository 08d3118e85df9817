package com.dalribex.mebikeapp.feature.exclusive.powerStation

import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse

/**
 * View side of the battery swap station map; bikeId identifies the bike the stations are searched for.
 */
interface PowerStationView {

    // 车辆id
    fun getBikeId(): Int

    // 显示换电站
    fun showSites(sites: ArrayList<PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean>)
}
