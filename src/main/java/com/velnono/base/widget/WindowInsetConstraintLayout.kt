/*
 * A ConstraintLayout that applies no inset padding of its own; its inset handling only forwards
 * the insets to each child in turn.
 */
package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 把窗口 insets 分发给每个子 View，而不是只给第一个消费它的子 View
 */
class WindowInsetConstraintLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        for (i in 0 until childCount) {
            // Each child gets a fresh copy, so a child that consumes its insets cannot empty them
            // for the next sibling.
            getChildAt(i).dispatchApplyWindowInsets(WindowInsets(insets))
        }
        // The insets are returned exactly as received.
        return insets
    }
}
