/*
 * Contract the order detail screen offers its presenter: order fields to read and a callback that
 * shows the loaded detail.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse
import com.dalribex.mebikeapp.order.payment.PayByOtherView

interface OrderDetailView : PayByOtherView<OrderDetailPresenter> {

    fun getPlateNo(): String?

    fun getOrderNo(): String

    fun getOrderType(): Int

    fun getOrderStatus(): Int

    fun isSpecialOrder(): Boolean

    fun showOrderDetail(data: ShoppingOrderDetailResponse.DataBean)
}
