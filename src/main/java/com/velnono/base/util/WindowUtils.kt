/*
 * Applies window settings to a given Activity. Status bar appearance goes through StatusBarUtils.
 * Full screen is entered or left by adding or clearing FLAG_FULLSCREEN on its window.
 */
package com.velnono.base.util

import android.app.Activity
import android.view.WindowManager

/**
 * 页面窗口设置
 */
object WindowUtils {

    /**
     * 透明状态栏、深色状态栏图标
     */
    fun initWindow(activity: Activity) {
        StatusBarUtils.setStatusBarDarkMode(activity, true)
    }

    /**
     * 全屏显示，隐藏状态栏
     */
    fun setFullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun exitFullScreen(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
