/*
 * Exposes the screen's delivery details, ids and send type as read-only values that the presenter
 * reads when it builds an order request.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey

import com.dalribex.mebikeapp.order.payment.PayByOtherView

interface OrderConfirmView : PayByOtherView<OrderConfirmPresenter> {
    val takeUserAddr: String
    val takeLatitude: Double
    val takeUserName: String
    val sendType: Int
    val takeUserPhone: String
    val takeLongitude: Double
    val virGroupId: Int
    val takeUserAddrDesc: String
    val bikeId:Int
    val accessoryIds: String?
    val packageItemIds: String
    val pmallOrderId: Int
}
