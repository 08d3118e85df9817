/*
 * Logs at info or debug level, turning a null message into an empty string because Log throws on
 * null.
 */
package com.velnono.base.util

import android.util.Log

object LogUtil {

    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }
}
