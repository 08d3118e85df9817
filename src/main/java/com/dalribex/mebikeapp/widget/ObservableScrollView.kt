/*
 * Holds at most one scroll callback and calls it after the ScrollView's own onScrollChanged
 * handling.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * ScrollView that reports every scroll change, e.g. to fade a toolbar in as the page scrolls.
 */
class ObservableScrollView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ScrollView(context, attributeSet, defStyleAttr) {

    private var scrollChanged: ((x: Int, y: Int, oldX: Int, oldY: Int) -> Unit)? = null

    fun setOnScrollChanged(listener: (x: Int, y: Int, oldX: Int, oldY: Int) -> Unit) {
        // Replaces any earlier listener; while none is set, scroll changes are not reported.
        scrollChanged = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChanged?.invoke(l, t, oldl, oldt)
    }
}
