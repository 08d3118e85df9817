/*
 * Gives every item the same offsets in pixels on all four sides, so the gap between neighbours is
 * the sum of the facing sides: a bottom of 8 plus a top of 8 gives 16.
 */
package com.velnono.base.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 每个条目四周留出固定像素的间距
 */
class SpaceItemDecoration(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
