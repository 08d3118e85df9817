/*
 * Lists what the order screen supplies to its presenter, such as the order number, type, select
 * type and VIP flag, and the callbacks used to show pay info, orders and cancel results.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface MyOrdersView : OrderActionView<MyOrdersPresenter> {

    fun showPayInfo(data: PayByOtherResponse.DataBean)

    fun showOrders(orders: List<ShoppingOrderResponse.DataBean>?, refresh: Boolean)

    fun getOrderNo2(): String?

    fun getOrderType(): Int

    fun onCancelSuccess()

    fun type(): Int

    fun getSelectType(): Int

    fun isVip(): Boolean
}
