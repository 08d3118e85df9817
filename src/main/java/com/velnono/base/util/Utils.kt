/*
 * Gives access to the Application instance held by BaseApplication and to its application context,
 * which outlives any Activity. Also offers null-safe emptiness checks for text and collections.
 */
package com.velnono.base.util

import android.app.Application
import android.content.Context
import com.velnono.base.BaseApplication

/**
 * 全局 Application 及常用判空
 */
object Utils {

    @JvmStatic
    fun getApp(): Application = BaseApplication.getInstance()

    @JvmStatic
    fun getContext(): Context = getApp().applicationContext

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}
