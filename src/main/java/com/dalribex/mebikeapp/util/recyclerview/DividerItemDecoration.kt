/*
 * Reserves room after each list item in getItemOffsets and paints a solid bar into that room in
 * onDraw. Both go through hasDivider, so the reserved space and the painted bar always agree on
 * which items get a divider. Any orientation value other than 1 is treated as horizontal.
 */
package com.dalribex.mebikeapp.util.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：orientation 为 1（竖直列表）时画在每项下方，否则画在右侧；
 * dividerSize 为像素，colorRes 为颜色资源；showLast 为 false 时最后一项后不画。
 */
class DividerItemDecoration @JvmOverloads constructor(
    context: Context,
    private val orientation: Int,
    private val dividerSize: Int,
    colorRes: Int,
    private val showLast: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * Built once from the colour resource; FILL makes drawRect paint a solid bar.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, colorRes)
        style = Paint.Style.FILL
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Example: with 5 items and showLast false, positions 0 to 3 get a divider and position 4
        // does not. A child that reports NO_POSITION (-1) is below count - 1, so it keeps its
        // divider.
        return showLast || position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == VERTICAL) {
            // Only the bottom edge (vertical) or the right edge gets the offset, which matches
            // where onDraw paints.
            outRect.set(0, 0, 0, dividerSize)
        } else {
            outRect.set(0, 0, dividerSize, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == VERTICAL) {
                // The bar starts below the child's bottom margin, spans the parent's width minus
                // its padding, and fills the dividerSize gap reserved in getItemOffsets.
                val top = child.bottom + params.bottomMargin
                canvas.drawRect(parent.paddingLeft.toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (top + dividerSize).toFloat(), paint)
            } else {
                // Mirror of the vertical case: the bar starts after the right margin and spans the
                // parent's height minus its padding.
                val left = child.right + params.rightMargin
                canvas.drawRect(left.toFloat(), parent.paddingTop.toFloat(),
                    (left + dividerSize).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }

    companion object {
        private const val VERTICAL = 1
    }
}
