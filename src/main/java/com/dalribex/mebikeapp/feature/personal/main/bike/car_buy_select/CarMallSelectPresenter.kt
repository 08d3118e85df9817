package com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Presenter of the purchase selection screen; the activity's attachView ignores it.
 */
interface CarMallSelectPresenter: Lifecycle2 {

    // 车辆详情（颜色、租期）
    fun loadBikeDetail()

    // 购买方式（销售方式列表）
    fun loadBuyTypes()

    // 使用类型（租赁类型列表）
    fun loadUseTypes()
}
