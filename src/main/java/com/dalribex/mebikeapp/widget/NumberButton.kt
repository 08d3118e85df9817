/*
 * init builds three TextViews in a horizontal row, and the minus and plus views call setNumber
 * with the count one lower or one higher. setNumber is the only path that changes the count, and
 * it always refreshes the middle text.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Quantity stepper: "-", the count and "+". The count never goes below 1.
 */
class NumberButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : LinearLayout(context, attributeSet) {

    private var number = 1
    private val numberText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val minus = TextView(context)
        minus.text = "-"
        minus.setOnClickListener { setNumber(number - 1) }
        val plus = TextView(context)
        plus.text = "+"
        plus.setOnClickListener { setNumber(number + 1) }
        numberText.gravity = Gravity.CENTER
        numberText.text = number.toString()
        addView(minus)
        addView(numberText)
        addView(plus)
    }

    fun getNumber(): Int = number

    fun setNumber(value: Int) {
        // Clamps at 1: a minus tap at 1, or any value below 1 set from code, leaves 1. There is no
        // upper bound.
        number = if (value < 1) 1 else value
        numberText.text = number.toString()
    }
}
