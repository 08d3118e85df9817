/*
 * Contract between the purchase config screen and BuyBikeConfigPresenterImpl. The show and set
 * callbacks receive results, and the getters supply request parameters, which are read fresh each
 * time a request is sent.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.CouponNumPersonalResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

interface BuyBikeConfigView : ViewAttachable<BuyBikeConfigPresenter> {
    fun showBuyConfig(config: BuyBikeConfigResponse.DataBean)
    fun showCouponNum(config: CouponNumPersonalResponse.DataBean)
    fun showPayByOther(dataBean: PayByOtherResponse.DataBean)
    /**
     * Expected to return the number saved by setOrderNo after a successful submit; cancelOrder
     * sends it.
     */
    fun getOrderNo(): String
    fun setOrderNo(orderNo: String)
    fun onOrderCancelled()

    fun getOrderType(): Int
    /**
     * Returning -1 makes BuyBikeConfigApi leave couponId out of the payment request.
     */
    fun getCouponId(): Int
    fun getPayMethod(): Int
    fun getGoodsType(): Int
    fun getGoodsId(): Int
    fun getProductId(): Int
    fun getProductColorId(): Int
    fun getPackageItemIds(): String
    fun getBikeId(): Int

    fun getTakeUserAddrRemarks(): String
    fun getTakeUserName(): String
    fun getTakeUserPhone(): String
    fun getTakeUserAddr(): String
    /**
     * A latitude or longitude of exactly 0.0 is sent to the server as an empty string.
     */
    fun getTakeLatitude(): Double
    fun getTakeLongitude(): Double
    fun getAccessoryIds(): String
    fun getTakeType(): Int

    fun getSellWayId(): Int
}
