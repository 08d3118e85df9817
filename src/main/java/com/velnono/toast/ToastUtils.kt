/*
 * Shows short toasts from text or a string resource using the Application, so callers need no
 * Context and no Activity is held. Calls must come from a thread with a Looper, normally the main
 * thread.
 */
package com.velnono.toast

import android.widget.Toast
import androidx.annotation.StringRes
import com.velnono.base.util.Utils

/**
 * 短时 Toast，使用 Application 的 Context
 */
object ToastUtils {

    @JvmStatic
    fun show(text: CharSequence?) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(@StringRes resId: Int) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show()
    }
}
