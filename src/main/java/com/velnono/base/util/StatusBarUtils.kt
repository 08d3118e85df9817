/*
 * Sets the status bar color, alpha and icon shade on a window, choosing between vendor and
 * platform paths. applyStatusBar checks Flyme first, then MIUI 6 or later, then the API level, and
 * sets the icon shade through reflection on vendor fields or through systemUiVisibility before it
 * colors the bar. On API 21 and up the color goes to window.statusBarColor; on 19 and 20 a tinted
 * view the height of the status bar is added to the decor view. calculateColorWithAlpha scales the
 * color's own alpha by the given fraction before either path uses it.
 */
package com.velnono.base.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.RequiresApi
import java.util.regex.Pattern

/**
 * 状态栏修改
 */
object StatusBarUtils {
    /**
     * Flyme is detected from build strings: a "Flyme_OS_4" substring in the fingerprint or the
     * incremental version, or a case-insensitive regex match on Build.DISPLAY.
     */
    private val isFlymeOs: Boolean
        get() =
            (Build.FINGERPRINT.contains("Flyme_OS_4")
                || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
                || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE)
                    .matcher(Build.DISPLAY)
                    .find())

    // 判断是否为MIUI6以上
    @get:SuppressLint("PrivateApi")
    private val isMiuiV6: Boolean
        get() {
            //判断是否为MIUI6以上
            try {
                // SystemProperties is reached by reflection. A value such as "V12" loses its V and
                // parses to 12, while a missing or non-numeric value throws and the getter returns
                // false.
                val sysCls = Class.forName("android.os.SystemProperties")
                val method = sysCls.getMethod("get", String::class.java)
                val prop = method.invoke(null, "ro.miui.ui.version.name") as String
                val miuiVersion = prop.replace("[vV]".toRegex(), "").toInt()
                return miuiVersion >= 6
            } catch (e: Exception) {
                return false
            }

        }

    /**
     * 需要 miuiV6 以上
     * 修改 miui 状态栏深色模式
     */
    fun setMiuiDarkMode(window: Window, dark: Boolean): Boolean {
        var result = true
        val clazz = window.javaClass
        try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            // The dark-mode bit is read from MIUI's LayoutParams class and passed as the mask to
            // setExtraFlags, so the value set is either that bit (dark) or 0 (light), and no other
            // extra flags change.
            val darkModeValue = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams)
            val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            extraFlagField.invoke(window, if (dark) darkModeValue else 0, darkModeValue)
        } catch (e: Exception) {
            result = false
            e.printStackTrace()
        }

        return result
    }

    /**
     * 修改 状态栏颜色、透明度及图标深浅
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun applyStatusBar(window: Window, @ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float, dark: Boolean) {
        // flyme
        if (isFlymeOs) {
            setFlymeDarkIcon(window, dark)
            setStatusBarColor(window, color, alpha)
        } else if (isMiuiV6) { // miui
            setMiuiDarkMode(window, dark)
            setStatusBarColor(window, color, alpha)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0原生
            setMarshmallowDarkMode(window, dark)
            setStatusBarColor(window, color, alpha)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4 setKitKatStatusBar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addStatusBarView(window.decorView as ViewGroup, color, alpha)
        } else {
            setStatusBarColor(window, color, alpha)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun setMarshmallowDarkMode(window: Window?, dark: Boolean) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons, so dark sets it and light clears
        // only that bit, keeping the other visibility flags.
        var flags: Int = window!!.decorView.systemUiVisibility
        flags = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window.decorView.systemUiVisibility = flags
    }

    /**
     * @param dark true 深色 icon / false
     */
    fun setStatusBarDarkMode(activity: Activity?, dark: Boolean) {
        if (activity == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Color 0 with alpha 0 gives a fully transparent bar, so in effect only the icon shade
            // changes.
            applyStatusBar(activity.window, 0, 0.toFloat(), dark)
        }
    }

    /**
     * 设置 Flyme 状态栏深色图标
     *
     * @return 模式是否设置成功
     */
    fun setFlymeDarkIcon(window: Window?, dark: Boolean): Boolean {
        var result = false
        if (window != null) {
            try {
                val winParams = window.attributes
                val darkFlag = WindowManager.LayoutParams::class.java
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java
                        .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // The bit is a static constant, so it is read with null, while meizuFlags is read
                // from this window's attributes instance.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(winParams)
                value = if (dark) {
                    value or bit
                } else {
                    value and bit.inv()
                }
                meizuFlags.setInt(winParams, value)
                // Reassigning the attributes notifies the window, so the changed flag takes
                // effect.
                window.attributes = winParams
                result = true
            } catch (e: Exception) {
                Log.e("StatusBar", "darkIcon: failed")
            }

        }
        return result
    }


    /**
     * 按系统版本设置状态栏颜色及透明度
     */
    fun setStatusBarColor(window: Window?, @ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status is cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
            // statusBarColor is drawn only when the window draws the system bar background. The
            // layout flags then let content extend under the bar.
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = calculateColorWithAlpha(color, alpha)
            var flag = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            flag = flag or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility = flag
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4 setKitKatStatusBar
            window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addStatusBarView(window.decorView as ViewGroup, color, alpha)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            var flag = window!!.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = flag
        }
    }

    /**
     * 在容器顶部添加（或复用）一个状态栏高度的着色 View
     */
    fun addStatusBarView(container: ViewGroup, @ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val finalColor = calculateColorWithAlpha(color, alpha)
            // android.R.id.custom tags the tint view so that later calls reuse it instead of
            // adding another one. A fully transparent color with no existing view adds nothing.
            var statusBarView: View? = container.findViewById(android.R.id.custom)
            if (statusBarView == null && finalColor != Color.TRANSPARENT) {
                statusBarView = View(container.context)
                statusBarView.id = android.R.id.custom
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(container.context))
                container.addView(statusBarView, layoutParams)
            }
            statusBarView?.setBackgroundColor(finalColor)
        }
    }

    /**
     * 获取状态栏高度，取不到时按 24dp 计算
     */
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            // Fallback example: at a display density of 3.0, 24dp becomes 72 px.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt()
        }
    }

    @ColorInt
    fun calculateColorWithAlpha(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        // -0x1000000 masks the alpha byte, and a color with no alpha bits is treated as opaque.
        // Example: 0x80FF0000 with alpha 0.5 gives 128 * 0.5 = 64 and returns 0x40FF0000, while
        // 0x00123456 with 0.5 gives 127 and returns 0x7F123456.
        val originAlpha = if (color and -0x1000000 == 0) {
            255
        } else {
            color ushr 24
        }
        val finalColor = color and 0xffffff
        val finalAlpha = (originAlpha * alpha).toInt()
        return finalAlpha shl 24 or finalColor
    }
}
