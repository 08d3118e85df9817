package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

class NoScrollGridLayoutManager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : GridLayoutManager(context, attributeSet, defStyleAttr, defStyleRes) {
    private var scrollEnabled = false

    override fun canScrollVertically(): Boolean {
        // The flag is off, so the grid never scrolls vertically; horizontal scrolling is not
        // affected.
        return scrollEnabled && super.canScrollVertically()
    }
}
