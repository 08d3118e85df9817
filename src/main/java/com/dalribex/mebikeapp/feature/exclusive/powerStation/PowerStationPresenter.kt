package com.dalribex.mebikeapp.feature.exclusive.powerStation

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Presenter for the battery swap station map.
 */
interface PowerStationPresenter : Lifecycle2 {

    // 获取附近换电站
    fun loadData()
}
