/*
 * Defines the action buttons an order can show. Each has a numeric code, a label, a background
 * drawable and a text color.
 */
package com.dalribex.mebikeapp.area.category

import com.dalribex.mebike.R

// 订单状态按钮
enum class OrderButton(val code: Int, val text: String, val iconRes: Int, val colorRes: Int) {
    BUTTON_CANCEL_RENEWAL(0, "取消续期", R.drawable.c_round_button_selector, R.color.c_button_text_color),
    BUTTON_GIVE_UP(1, "放弃", R.drawable.c_round_button_selector, R.color.c_button_text_color),
    /**
     * Pay and renewal use the a_ button styles. Every other button uses the c_ styles.
     */
    BUTTON_PAY(2, "支付", R.drawable.a_round_button_selector, R.color.a_button_normal_text_color),
    BUTTON_RENEWAL(3, "续期", R.drawable.a_round_button_selector, R.color.a_button_normal_text_color),
    BUTTON_SELL_ADVANCE(4, "提前出售", R.drawable.c_round_button_selector, R.color.c_button_text_color),
    BUTTON_INPUT_ALIPAY_ACCOUNT(5, "收款账户", R.drawable.c_round_button_selector, R.color.c_button_text_color)
}
