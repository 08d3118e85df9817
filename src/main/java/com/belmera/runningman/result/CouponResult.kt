/*
 * Carries the coupon list from CouponRequest's success; it stays null until set.
 */
package com.belmera.runningman.result

import com.belmera.runningman.bean.CouponBean

class CouponResult {
    var coupons: ArrayList<CouponBean>? = null
}
