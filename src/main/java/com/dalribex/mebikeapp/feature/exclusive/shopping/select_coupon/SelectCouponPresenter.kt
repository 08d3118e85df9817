package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Presenter of the coupon picker; the view asks it for the next page of coupons.
 */
interface SelectCouponPresenter : Lifecycle2 {

    // 加载下一页优惠券
    fun loadFirstPage()
}
