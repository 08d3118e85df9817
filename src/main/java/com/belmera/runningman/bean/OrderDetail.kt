/*
 * Mutable holder for one order; createTime and status default to 0, phone, amountStr and hotLine
 * to empty strings, and the names, addresses and remaining texts start null.
 */
package com.belmera.runningman.bean

/**
 * One delivery order of "/order/get/list" and "/order/get/detail". createTime is the id the order
 * calls take, phone the number paid with; status 0 waits for payment (payId seconds left), 1 and 2
 * are under way, 3 is done and can be rated.
 */
class OrderDetail {
    var createTime: Long = 0
    var phone: String = ""
    var status: Int = 0
    /**
     * Nullable, unlike createTime and status, so it is null whenever the reply carries no value.
     */
    var payId: Long? = null
    var amountStr: String = ""
    var hotLine: String = ""
    var orderId: String? = null
    var goodsNo: String? = null
    var goodsName: String? = null
    var receiverName: String? = null
    var cityAndReceiver: String? = null
    var pickupAddress: String? = null
    var deliveryAddress: String? = null
    var city: String? = null
    var region: String? = null
    var unit: String? = null
    var extra: String? = null
    var remark: String? = null
}
