/*
 * Lists page kinds by codes 1 to 4. Only code is kept as a property.
 */
package com.dalribex.mebikeapp.area.category

//页面枚举类型
enum class PageType(val code: Int, text: String) {
    PAYMENT_PAGE_TYPE(1, "待支付页面"),
    CONFIRM_USE_BIKE__PAGE_TYPE(2, "确认用车页面"),
    WALLET_PAGE_TYPE(3, "钱包页面"),
    RECHARGE_DEPOSIT_PAGE_TYPE(4, "押金缴纳页面")
}
