package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.shopping.BikeConfigBean

/**
 * 车辆配置数据的View
 */
interface AboutExclusiveView : ViewAttachable<AboutExclusivePresenter> {

    //显示车辆配置数据
    fun showBikeConfig(bikeConfigBean:BikeConfigBean?)

}
