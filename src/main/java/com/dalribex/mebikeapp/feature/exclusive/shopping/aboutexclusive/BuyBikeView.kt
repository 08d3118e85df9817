/*
 * View for the bike-purchase screen, paired with BuyBikeModel. It shows the config and price, and
 * exposes getters for the city, currency, deposit, bike type, count and the count bounds.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.order.payment.PayByOtherView

interface BuyBikeView : PayByOtherView<BuyBikeModel> {

    fun showBikeConfig(data: BuyBikeConfigResponse.DataBean)

    fun getCityName(): String

    fun getCurrency(): String

    fun setPrice(buyPrice: Double)

    fun getDeposit(): Int

    fun getBikeType(): Int

    fun getBikeCount(): Int

    fun hideLoading()

    fun getMaxCount(): Int

    fun getMinCount(): Int
}
