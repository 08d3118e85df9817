/*
 * A GridLayoutManager whose vertical scrolling can be switched off at runtime. setScrollEnabled
 * sets a flag, and canScrollVertically checks that flag before it defers to the parent's answer.
 */
package com.dalribex.mebikeapp.util.recyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

class MyGridLayoutManager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : GridLayoutManager(context, attributeSet, defStyleAttr, defStyleRes) {
    private var scrollEnabled = true

    fun setScrollEnabled(flag: Boolean) {
        this.scrollEnabled = flag
    }

    override fun canScrollVertically(): Boolean {
        // Both conditions must hold, so a disabled flag blocks vertical scrolling even when the
        // grid lays out vertically.
        return scrollEnabled && super.canScrollVertically()
    }
}
