package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.order.payment.PayOtherCallback

/**
 * Presenter of the bike-purchase screen: loads the package config for each screen variant and
 * creates the order; paying goes through PayOtherCallback.
 */
interface BuyBikeModel : PayOtherCallback {

    // 续期套餐
    fun loadBikeConfig()

    // 蓝牙钥匙套餐
    fun loadRenewalConfig()

    // 车辆配件
    fun loadAccessoryConfig()

    // 提交订单
    fun commitBuyConfig()

    // 充值套餐
    fun loadBikeConfigExtra()
}
