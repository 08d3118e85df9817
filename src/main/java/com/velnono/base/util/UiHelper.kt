/*
 * Gets runtime view ids from the platform. Builds a text colour list of #333333 that uses the same
 * colour at about half alpha while pressed. States are matched in order, so the empty set must
 * stay last as the fallback.
 */
package com.velnono.base.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

object UiHelper {

    /**
     * 生成一个不与 aapt 生成的 id 冲突的 View id
     */
    @JvmStatic
    fun generateViewId(): Int = View.generateViewId()

    /**
     * 按钮文字颜色：按下时半透明，其余为黑色
     */
    @JvmStatic
    fun getColorStateList(): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
        intArrayOf(Color.parseColor("#80333333"), Color.parseColor("#333333"))
    )
}
