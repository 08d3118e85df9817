/*
 * Shows or hides the soft keyboard, and does nothing when the context or view is null. Showing
 * toggles the input method without using the view, while hiding needs the view's window token.
 */
package com.velnono.base.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun setKeyboardVisible(context: Context?, view: View?, visible: Boolean) {
    if (context == null || view == null) {
        return
    }
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (visible) {
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    } else {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
