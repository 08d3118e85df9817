/*
 * Declares the order-detail screen actions on top of the pay-by-others payment callbacks.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import com.dalribex.mebikeapp.order.payment.PayOtherCallback

interface OrderDetailPresenter : PayOtherCallback {

    fun loadOrderProgress()

    fun confirmReceipt()

    fun loadOrderDetail()
}
