package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

class NoScrollGridLayoutManager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : GridLayoutManager(context, attributeSet, defStyleAttr, defStyleRes) {
    private var scrollEnabled = true

    override fun canScrollVertically(): Boolean {
        // Vertical scrolling needs both this flag and the base manager's own check, which depends
        // on orientation.
        return scrollEnabled && super.canScrollVertically()
    }
}
