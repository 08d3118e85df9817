/*
 * Holds the two option lists of the goods dialog, each null until filled. The nested classes carry
 * their own checked or selected flag, starting false, for marking the user's choice in a list.
 */
package com.belmera.runningman.bean

/**
 * Goods options from "/user/getGoodsConfig": the goods types (coupons) and the weight classes
 * (goodsList) the order dialog offers.
 */
class CouponResult {
    var coupons: ArrayList<Coupon>? = null
    var goodsList: ArrayList<CouponGoods>? = null

    /**
     * A goods type: amount is its type id, desc its name.
     */
    class Coupon {
        var amount: Int = 0
        var desc: String = ""
        var isChecked: Boolean = false
    }

    /**
     * A weight class: limit is the weight sent for the price, name its label.
     */
    class CouponGoods {
        var limit: Int = 0
        var name: String = ""
        var isSelected: Boolean = false
    }
}
