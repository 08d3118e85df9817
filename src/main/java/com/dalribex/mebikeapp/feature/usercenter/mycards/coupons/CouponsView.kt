/*
 * Screen callbacks the coupon presenter drives: the page size for each request, list delivery
 * flagged as refresh or append, tab cards, and ending the refresh indicator.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface CouponsView : OrderActionView<CouponsPresenterContract> {

    fun getPageSize(): Int

    // 上/下拉刷新成功时
    fun showCoupons(data: ArrayList<CouponsResponse.DataBean.UserCouponListBean>?, isRefresh: Boolean)

    fun showCouponTabs(data: ArrayList<CouponsResponse.DataBean.CouponTabsBean>)

    fun finishRefresh()
}
