package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * 车辆配置数据的Presenter
 */
interface AboutExclusivePresenter : Lifecycle2 {

    //加载车辆配置数据
    fun loadBikeConfig(bikeType: String?)

}
