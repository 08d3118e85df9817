/*
 * Counts are cut, not rounded, to one decimal, and a trailing zero is dropped. For example, 1999
 * gives 1.9k, 20000 gives 2w and 12345 gives 1.2w.
 */
package com.velnono.base.util

import androidx.annotation.StringRes
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 计数显示：不足一千原样显示，一千以上以 k 为单位、一万以上以 w 为单位，保留一位小数，
 * 例如 999、1.2k、3.4w。数量为 0 时 showZero 为 false 则显示空串；不是数字时原样返回。
 */
fun String?.numberViewShow(showZero: Boolean): String {
    // Text that is not a number is returned unchanged and null becomes an empty string. Zero and
    // negative numbers fall into the first branch.
    val count = this?.trim()?.toLongOrNull() ?: return this ?: ""
    return when {
        count <= 0 -> if (showZero) "0" else ""
        count < 1000 -> count.toString()
        count < 10000 -> oneDecimal(count, 1000) + "k"
        else -> oneDecimal(count, 10000) + "w"
    }
}

private fun oneDecimal(count: Long, unit: Long): String =
    BigDecimal(count).divide(BigDecimal(unit), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

object NumberFormatUtil {

    fun getString(@StringRes resId: Int): String = Utils.getApp().getString(resId)

    fun formatCount(count: String?, showZero: Boolean): String = count.numberViewShow(showZero)
}
