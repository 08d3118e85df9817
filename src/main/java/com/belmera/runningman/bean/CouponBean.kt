/*
 * Mutable holder for one coupon row; the ids start at 0, the texts at null except couponValueStr,
 * which starts empty, and isSelect starts false.
 */
package com.belmera.runningman.bean

/**
 * One coupon from "/user/getMyCoupon". status 0 cannot be used for the order; type 1 is a coupon
 * that can be ticked. value is the amount shown, couponValueStr the label taken back to the order.
 */
class CouponBean {
    var couponId: Long = 0
    var type: Int = 0
    var status: Int = 0
    var title: String? = null
    var hint: String? = null
    var desc: String? = null
    var value: String? = null
    var couponValueStr: String = ""
    var isSelect: Boolean = false
}
