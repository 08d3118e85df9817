/*
 * Draws a vertical list of text items around a selected position and lets the user drag to change
 * it. onMeasure sizes the view for five rows. onDraw paints the rows around the selection, shifted
 * by the live drag offset. onTouchEvent turns the finished drag into a step count, resolves it
 * through indexAt and commits it with setSelectedItemPosition. Cyclic mode wraps the indices;
 * curved and atmospheric modes scale and fade each row by its distance from the middle.
 */
package com.belmera.runningman.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of text items: the selected item sits in the middle, the neighbours above and
 * below it; a drag scrolls the wheel and the item nearest the middle on release is selected.
 */
class WheelPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnItemSelectedListener {
        fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int)
    }

    var data: List<Any?> = emptyList()
        set(value) {
            field = value
            // Keeps the selection inside the new list: position 7 becomes 2 when the list shrinks
            // to three items, and 0 when it becomes empty.
            currentItemPosition = currentItemPosition.coerceIn(0, (value.size - 1).coerceAtLeast(0))
            requestLayout()
            invalidate()
        }

    /** Whether the wheel runs on from the last item to the first. */
    var isCyclic = false

    /** Whether the items away from the middle are drawn smaller. */
    var isCurved = false

    /** Whether the items away from the middle fade out. */
    var isAtmospheric = false

    /** Space between two items, in pixels. */
    var itemSpace = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private var onItemSelectedListener: OnItemSelectedListener? = null

    private var currentItemPosition = 0

    private var debug = false
    private var indicator = false
    private var downY = 0f
    private var scrollOffset = 0f

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 16 * resources.displayMetrics.scaledDensity
        color = Color.DKGRAY
    }

    /**
     * Computed on each read, so a new itemSpace is used by the next measure and draw.
     */
    private val itemHeight: Int
        get() = (textPaint.fontSpacing + itemSpace).roundToInt()

    fun setDebug(debug: Boolean) {
        this.debug = debug
        invalidate()
    }

    fun setIndicator(indicator: Boolean) {
        this.indicator = indicator
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    fun getCurrentItemPosition(): Int = currentItemPosition

    /**
     * Selects position; when animated the wheel turns there as if scrolled, which reports the
     * selection to the listener.
     */
    fun setSelectedItemPosition(position: Int, animated: Boolean) {
        if (data.isEmpty()) {
            return
        }
        // Out-of-range positions are clamped, and any drag offset is dropped so the chosen row
        // sits exactly in the middle.
        currentItemPosition = position.coerceIn(0, data.size - 1)
        scrollOffset = 0f
        invalidate()
        if (animated) {
            onItemSelectedListener?.onItemSelected(this, data[currentItemPosition], currentItemPosition)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height fits five rows plus padding; for example, a font spacing of 42 px with
        // itemSpace 0 asks for 210 px.
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(itemHeight * VISIBLE_ITEMS + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) {
            return
        }
        val centerY = height / 2f
        // half is 3, so steps -3 to 3 draw seven rows: one beyond each edge of the five visible,
        // so rows sliding in during a drag are already painted.
        val half = VISIBLE_ITEMS / 2 + 1
        for (step in -half..half) {
            val index = indexAt(currentItemPosition + step) ?: continue
            // Distance from the middle, in units of three rows. For example, step 1 at rest gives
            // 1/3, so a curved row is scaled to 0.9 and an atmospheric one gets alpha 195.
            val distance = abs(step * itemHeight + scrollOffset) / (itemHeight * half)
            val scale = if (isCurved) 1f - 0.3f * distance.coerceAtMost(1f) else 1f
            textPaint.alpha = if (isAtmospheric) (255 * (1f - 0.7f * distance.coerceAtMost(1f))).toInt() else 255
            canvas.save()
            val y = centerY + step * itemHeight + scrollOffset
            canvas.scale(scale, scale, width / 2f, y)
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on y.
            canvas.drawText(data[index].toString(), width / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
            canvas.restore()
        }
        if (indicator || debug) {
            val top = centerY - itemHeight / 2f
            canvas.drawLine(0f, top, width.toFloat(), top, textPaint)
            canvas.drawLine(0f, top + itemHeight, width.toFloat(), top + itemHeight, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops scrolling parents from taking the gesture once the wheel has seen the
                // press.
                parent?.requestDisallowInterceptTouchEvent(true)
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // The offset is the whole drag since the press, not the last movement.
                scrollOffset = event.y - downY
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Dragging up by 1.6 rows gives 2 steps forward; dragging down gives negative
                // steps.
                val steps = (-(event.y - downY) / itemHeight).roundToInt()
                // Past the end of a wheel that is not cyclic, the target clamps to the nearer end.
                // From position 1, dragging down three rows gives -2, which has no index, so the
                // target is 0.
                val target = indexAt(currentItemPosition + steps) ?: (if (steps > 0) data.size - 1 else 0)
                scrollOffset = 0f
                if (target != currentItemPosition) {
                    setSelectedItemPosition(target, true)
                } else {
                    invalidate()
                }
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /** The data index shown at a wheel position, or null past the ends of a wheel that is not cyclic. */
    private fun indexAt(position: Int): Int? {
        if (isCyclic) {
            // floorMod keeps negative positions in range: with five items, position -1 maps to 4.
            return Math.floorMod(position, data.size)
        }
        return if (position in data.indices) position else null
    }

    private companion object {
        const val VISIBLE_ITEMS = 5
    }
}
