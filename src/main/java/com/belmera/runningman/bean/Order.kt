/*
 * Price reply holder whose fields all start non-null, with empty strings, zero amounts and an
 * empty fee list.
 */
package com.belmera.runningman.bean

/**
 * Reply of "/order/calculate/price": title is the total shown, price the amount before coupons,
 * items the fee lines. orderId is the coupon applied (0 for none), status its label and count the
 * number of coupons that could be used.
 */
class Order {
    var title: String = ""
    var price: Double = 0.0
    var items: ArrayList<OrderItem> = ArrayList()
    var orderId: Long = 0
    var status: String = ""
    var count: Int = 0

    /**
     * True only when a coupon is applied; e.g. orderId 0 gives false and 57 gives true.
     */
    fun hasOrderId(): Boolean = orderId != 0L

    /**
     * One fee line: name and amount (code).
     */
    class OrderItem {
        var name: String? = null
        var code: String? = null
    }
}
