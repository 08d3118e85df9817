/*
 * Shows a GPS signal level as a row of six image views. The level sets how many views, counted
 * from the first, get the round_line_color background, and the rest get round_text_second_color.
 * The view only draws what callers pass to setIntensity and keeps no state beyond the backgrounds
 * it has already set.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dalribex.mebike.R
import kotlinx.android.synthetic.main.view_gps_signal_intensity.view.*

/**
 * GPS信号强度View
 */

class GPSSignalIntensityView(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {

    // The constructor needs a non-null AttributeSet, so the view is built through XML inflation.
    // The child layout is inflated here, before any setIntensity call can reach the image views.
    init {
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the inflated children to this LinearLayout. That is
        // what lets the synthetic imageView1 to imageView6 references resolve.
        LayoutInflater.from(context).inflate(R.layout.view_gps_signal_intensity, this)
    }

    // Each level from 0 to 6 sets all six backgrounds, so a call fully replaces the earlier
    // display. For example, 3 gives imageView1 to imageView3 round_line_color and imageView4 to
    // imageView6 round_text_second_color. A value outside 0 to 6 matches no branch and leaves the
    // earlier backgrounds unchanged.
    fun setIntensity(intensity: Int) {
        when (intensity) {
            // Level 0: no view is lit.
            0 -> {
                imageView1.setBackgroundResource(R.drawable.round_text_second_color)
                imageView2.setBackgroundResource(R.drawable.round_text_second_color)
                imageView3.setBackgroundResource(R.drawable.round_text_second_color)
                imageView4.setBackgroundResource(R.drawable.round_text_second_color)
                imageView5.setBackgroundResource(R.drawable.round_text_second_color)
                imageView6.setBackgroundResource(R.drawable.round_text_second_color)
            }
            // Only imageView1 is lit. The call order does not matter because each view is set
            // exactly once.
            1 -> {
                imageView6.setBackgroundResource(R.drawable.round_text_second_color)
                imageView2.setBackgroundResource(R.drawable.round_text_second_color)
                imageView3.setBackgroundResource(R.drawable.round_text_second_color)
                imageView4.setBackgroundResource(R.drawable.round_text_second_color)
                imageView5.setBackgroundResource(R.drawable.round_text_second_color)
                imageView1.setBackgroundResource(R.drawable.round_line_color)
            }
            2 -> {
                imageView1.setBackgroundResource(R.drawable.round_line_color)
                imageView2.setBackgroundResource(R.drawable.round_line_color)
                imageView3.setBackgroundResource(R.drawable.round_text_second_color)
                imageView4.setBackgroundResource(R.drawable.round_text_second_color)
                imageView5.setBackgroundResource(R.drawable.round_text_second_color)
                imageView6.setBackgroundResource(R.drawable.round_text_second_color)
            }
            3 -> {
                imageView1.setBackgroundResource(R.drawable.round_line_color)
                imageView2.setBackgroundResource(R.drawable.round_line_color)
                imageView3.setBackgroundResource(R.drawable.round_line_color)
                imageView4.setBackgroundResource(R.drawable.round_text_second_color)
                imageView5.setBackgroundResource(R.drawable.round_text_second_color)
                imageView6.setBackgroundResource(R.drawable.round_text_second_color)
            }
            4 -> {
                imageView1.setBackgroundResource(R.drawable.round_line_color)
                imageView2.setBackgroundResource(R.drawable.round_line_color)
                imageView3.setBackgroundResource(R.drawable.round_line_color)
                imageView4.setBackgroundResource(R.drawable.round_line_color)
                imageView5.setBackgroundResource(R.drawable.round_text_second_color)
                imageView6.setBackgroundResource(R.drawable.round_text_second_color)
            }
            5 -> {
                imageView1.setBackgroundResource(R.drawable.round_line_color)
                imageView2.setBackgroundResource(R.drawable.round_line_color)
                imageView3.setBackgroundResource(R.drawable.round_line_color)
                imageView4.setBackgroundResource(R.drawable.round_line_color)
                imageView5.setBackgroundResource(R.drawable.round_line_color)
                imageView6.setBackgroundResource(R.drawable.round_text_second_color)
            }
            // Level 6: every view is lit.
            6 -> {
                imageView1.setBackgroundResource(R.drawable.round_line_color)
                imageView2.setBackgroundResource(R.drawable.round_line_color)
                imageView3.setBackgroundResource(R.drawable.round_line_color)
                imageView4.setBackgroundResource(R.drawable.round_line_color)
                imageView5.setBackgroundResource(R.drawable.round_line_color)
                imageView6.setBackgroundResource(R.drawable.round_line_color)
            }
        }
    }
}
