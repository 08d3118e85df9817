/*
 * Converts dp and sp to pixels: multiply by the display density, add 0.5, then truncate. For
 * example, 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
 */
package com.velnono.base.util

import android.content.Context
import android.content.res.Resources

/**
 * dp、sp 与像素的换算，结果四舍五入
 */
object DensityUtil {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * 按系统屏幕密度换算，不需要 Context
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * scaledDensity includes the user's font size setting, so sp results follow it.
     */
    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
