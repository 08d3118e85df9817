package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.CouponNumPersonalResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

/**
 * The presenter reads every order field from the view at request time, so the values must be
 * current when a request is made.
 */
interface BuyBikeConfigView : ViewAttachable<BuyBikeConfigPresenter> {
    fun showBuyConfig(config: BuyBikeConfigResponse.DataBean)
    fun showCouponNum(config: CouponNumPersonalResponse.DataBean)
    fun showPayByOther(dataBean: PayByOtherResponse.DataBean)
    /**
     * Written by the presenter once the order is created; cancellation reads it back.
     */
    var orderNo: String
    fun onOrderCancelled()

    val orderType: Int
    val couponId: Int
    val payMethod: Int
    val goodsType: Int
    val goodsId: Int
    val productId: Int
    val productColorId: Int
    val packageItemIds: String
    val bikeId: Int

    val takeUserAddrRemarks: String
    val takeUserName: String
    val takeUserPhone: String
    val takeUserAddr: String
    val takeLatitude: Double
    val takeLongitude: Double
    val accessoryIds: String
    val takeType: Int

    val sellWayId: Int
}
