/*
 * Sets the status bar color, transparency and icon darkness across vendors and API levels.
 * setStatusBar(window, ...) picks one path. Flyme 4/5 and MIUI 6+ use vendor flags reached by
 * reflection, other API 23+ devices use SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and KitKat gets a
 * translucent bar over a colored view. The color always passes through blendColor first. The many
 * Activity overloads all route through setLightMode, which acts only on API 23+ and makes the bar
 * fully transparent. Vendor lookups catch their own failures and report them as false.
 */
package com.dalribex.mebikeapp.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.FloatRange
import androidx.annotation.RequiresApi
import java.util.regex.Pattern

/**
 * Status Bar
 */
object StatusBarUtils {

    /**
     * Detects Flyme 4 or 5 from the build fingerprint, the incremental version, or a
     * case-insensitive match on Build.DISPLAY such as "Flyme OS 5.1".
     */
    @JvmStatic
    private fun isFlymeOs(): Boolean {
        return Build.FINGERPRINT.contains("Flyme_OS_4")
                || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
                || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find()
    }

    @JvmStatic
    private fun isMiuiV6(): Boolean {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; its
            // static get(key) returns the property text, hence the null receiver.
            val clz = Class.forName("android.os.SystemProperties")
            val getProp = clz.getMethod("get", String::class.java)
            val version = getProp.invoke(null, "ro.miui.ui.version.name") as String
            // Strips v or V before parsing: "V12" gives 12 and counts as MIUI 6 or later, "V5"
            // gives 5 and does not. A missing or non-numeric value throws, is caught and yields
            // false.
            val debugVersion = Integer.parseInt(version.replace("[vV]".toRegex(), ""))
            if (debugVersion >= 6) {
                return true
            }
        } catch (e: Exception) {
        }

        return false
    }

    @JvmStatic
    fun setMiuiDarkMode(window: Window, darkmode: Boolean): Boolean {
        val clazz = window.javaClass
        try {
            // This class exists only on MIUI builds; elsewhere the lookup throws, the trace is
            // printed and false is returned, so callers can tell the flag was not applied.
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            // setExtraFlags takes a value and a mask; with the dark-mode bit as the mask, only
            // that bit is set for dark icons or cleared, and other extra flags stay untouched.
            extraFlagField.invoke(window, if (darkmode) darkModeFlag else 0, darkModeFlag)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 设置状态栏颜色/透明度
     */
    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        // From Lollipop the window paints the bar itself. Translucency is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, since statusBarColor has no effect without
        // it. The layout flags let content draw under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = blendColor(color, alpha)
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no statusBarColor, so the bar is made translucent and a colored view is
            // laid under it instead.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            setStatusBarView(window.decorView as ViewGroup, color, alpha)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * 设置亮色状态栏(为 true 时状态栏文字及图标变为深色)
     */
    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun setLightStatusBar(window: Window, lightMode: Boolean) {
        window.decorView.apply {
            // Light mode ORs in the flag so icons and text turn dark; otherwise the inverted mask
            // clears just that bit and keeps the other visibility flags.
            systemUiVisibility = if (lightMode) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * 设置状态栏背景
     */
    @JvmStatic
    fun setLightMode(activity: Activity?, lightMode: Boolean) {
        if (activity == null) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Color 0 with alpha 0 blends to 0, a fully transparent bar; below API 23 nothing
            // happens.
            setStatusBar(activity.window, 0, 0f, lightMode)
        }
    }

    /**
     * This and the overloads down to setLightStatusBar(Activity?, Boolean) pass their arguments
     * straight to setLightMode.
     */
    @JvmStatic
    fun setStatusBarMode(activity: Activity?, lightMode: Boolean) = setLightMode(activity, lightMode)

    @JvmStatic
    fun applyStatusBar(activity: Activity?, lightMode: Boolean) = setLightMode(activity, lightMode)

    @JvmStatic
    fun setStatusBar(activity: Activity?, lightMode: Boolean) = setLightMode(activity, lightMode)

    @JvmStatic
    fun setStatusBarDarkFont(activity: Activity?, lightMode: Boolean) = setLightMode(activity, lightMode)

    @JvmStatic
    fun setStatusBarDarkMode(activity: Activity?, lightMode: Boolean) = setLightMode(activity, lightMode)

    @JvmStatic
    fun setStatusBarLight(activity: Activity?, lightMode: Boolean) = setLightMode(activity, lightMode)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?, lightMode: Boolean) = setLightMode(activity, lightMode)

    @JvmStatic
    fun setLightStatusBar(activity: Activity?, lightMode: Boolean) = setLightMode(activity, lightMode)

    /**
     * 透明状态栏，深色文字与图标
     */
    @JvmStatic
    fun setTranslucent(activity: Activity?) = setLightMode(activity, true)

    /**
     * Same as setTranslucent: a transparent bar with dark icons, only on API 23 and later.
     */
    @JvmStatic
    fun setStatusBar(activity: Activity?) = setTranslucent(activity)

    /**
     * 设置状态栏背景
     */
    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun setStatusBar(window: Window, color: Int,
                     @FloatRange(from = 0.0, to = 1.0) alpha: Float,
                     lightBar: Boolean     /* 是否把状态栏文字及图标颜色设置为深色 */) {
        // Vendor checks come first. Flyme and MIUI use their own icon flags, and only other
        // devices on API 23+ use SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Every path except KitKat still
        // sets the color through setStatusBarColor.
        if (isFlymeOs()) {
            setFlymeDarkMode(window, lightBar /* 亮色：状态栏字体和图标颜色将变成深色*/)
            setStatusBarColor(window, color, alpha)
        } else if (isMiuiV6()) {
            setMiuiDarkMode(window, lightBar)
            setStatusBarColor(window, color, alpha)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBar(window, lightBar)
            setStatusBarColor(window, color, alpha)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            setStatusBarView(window.decorView as ViewGroup, color, alpha)
        } else {
            setStatusBarColor(window, color, alpha)
        }
    }

    /**
     * 设置Flyme状态栏图标颜色
     */
    @JvmStatic
    fun setFlymeDarkMode(window: Window?, darkIcon: Boolean): Boolean {
        var result = false
        if (window != null) {
            try {
                val lp = window.attributes
                // These Meizu fields exist only on Flyme builds; elsewhere the lookup throws, an
                // error is logged and false is returned.
                val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // The flag is a static field, hence the null receiver; meizuFlags is read from the
                // window's current attributes.
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                value = if (darkIcon) value or bit else value and bit.inv()
                meizuFlags.setInt(lp, value)
                // The attributes are assigned back so the window picks up the changed flags.
                window.attributes = lp
                result = true
            } catch (e: Exception) {
                Log.e("StatusBar", "darkIcon: failed")
            }

        }
        return result
    }

    /**
     * 设置状态栏View
     */
    @JvmStatic
    fun setStatusBarView(viewGroup: ViewGroup, color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val statusBarAlpha = blendColor(color, alpha)
            // The fake bar carries the id android.R.id.custom, so repeat calls find and recolor it
            // instead of stacking new views.
            var fakeStatusBarView: View? = viewGroup.findViewById(android.R.id.custom)
            // No view is created for a fully transparent result; an existing one is still
            // recolored, including to transparent.
            if (fakeStatusBarView == null && statusBarAlpha != 0) {
                fakeStatusBarView = View(viewGroup.context)
                fakeStatusBarView.id = android.R.id.custom
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(viewGroup.context))
                viewGroup.addView(fakeStatusBarView, layoutParams)
            }
            fakeStatusBarView?.setBackgroundColor(statusBarAlpha)
        }
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        // 24dp is used only when the system dimen is missing, e.g. 72px at density 3. Without a
        // context (a fragment not attached yet) the system's own dimen is read.
        var result = 24
        val resources = context?.resources ?: Resources.getSystem()
        // getIdentifier returns 0 when the name is not found, which selects the fallback below.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        result = if (resId > 0) resources.getDimensionPixelSize(resId) else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, result.toFloat(), Resources.getSystem().displayMetrics).toInt()
        return result
    }

    @JvmStatic
    fun blendColor(color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        // A color whose alpha byte is zero counts as opaque before scaling. 0x00FF0000 at alpha
        // 0.5 gives 127 (0x7F), so 0x7FFF0000; 0x80FF0000 at 0.5 gives 64, so 0x40FF0000. The RGB
        // bits are kept unchanged.
        val a = if (0 == color.ushr(24)) 255 else color.ushr(24)
        return (a * alpha).toInt().shl(24) or (0x00ffffff and color)
    }

}
