package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

/**
 * Gives the presenter the request inputs taken from the launching intent, plus setCoupons to
 * receive each page.
 */
interface SelectCouponView : OrderActionView<SelectCouponPresenter> {
    fun setCoupons(couponsList: List<CouponsResponse.DataBean.UserCouponListBean>?, isRefresh: Boolean)
    fun type(): Int
    fun getSellWayId(): Int
    fun getRechargeAmount(): Double
    fun getPackageItemIds(): String?

    /**
     * The paging results map onto the list page's own states, as on the other list pages.
     */
    fun showRefreshError(message: String?) = showOrderMessage(message)

    fun showLoadMoreError(message: String?) = showOrderError(message)

    fun finishRefresh() = hideLoading()

    fun finishLoadMore() = hideLoading()

    fun showLoadFailed() = refreshOrder()
}
