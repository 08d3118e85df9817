/*
 * Holds only orderNo, which stays null until a reply fills it.
 */
package com.belmera.runningman.bean

/**
 * Reply of "/order/createOrder": the number of the order to pay.
 */
class DownOrderResponse {
    var orderNo: String? = null
}
