/*
 * Draws solid bars of size pixels in one colour between list items and reserves matching space
 * through item offsets. getItemOffsets and onDraw use the same hasDivider test, so space is
 * reserved exactly where a bar is drawn. The bar lies below each child in a vertical list and to
 * its right otherwise, spanning the child's width or height.
 */
package com.velnono.base.util.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 条目之间的分割线：纵向列表画在条目下方，横向列表画在条目右侧。
 * includeLast 为 false 时最后一个条目后不画。
 */
class DividerDecoration @JvmOverloads constructor(
    context: Context,
    private val orientation: Int,
    private val size: Int,
    @ColorRes colorRes: Int,
    private val includeLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }

    /**
     * Views with no adapter position, such as one being removed, get no bar. The final item is
     * also skipped unless includeLast is set: with 5 items, positions 0 to 3 get a bar and 4 does
     * not. With no adapter the count is 0, so nothing qualifies unless includeLast is set.
     */
    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && (includeLast || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) {
            outRect.setEmpty()
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // onDraw runs before the children are drawn, so any child that overlaps the gap covers the
        // bar.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                // Positions come from the child's layout bounds, so the bar fills exactly the gap
                // opened by the bottom or right offset.
                val top = child.bottom.toFloat()
                canvas.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + size, paint)
            } else {
                val left = child.right.toFloat()
                canvas.drawRect(left, child.top.toFloat(), left + size, child.bottom.toFloat(), paint)
            }
        }
    }
}
