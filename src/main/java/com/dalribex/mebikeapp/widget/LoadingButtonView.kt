/*
 * A button-like ConstraintLayout that reads text, text color, text size and background from XML
 * attributes. It inflates a layout holding a text view and a loading image, and initView applies
 * those values once. After that, setBackground and setTextInfo change the background and the text
 * directly.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.util.LogUtils
import kotlinx.android.synthetic.main.view_loading_button.view.*

/**
 * 带加载视图的Button视图
 */

class LoadingButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null

    private var textSize = 0
    private var textColor = ContextCompat.getColor(context, R.color.a_button_normal_text_color)
    private var text: String? = ""
    private var backgroundRes: Int = R.drawable.a_round_button_selector

    init {
        // Attributes are read by their position in the LoadingButtonView styleable: 0 is the
        // background, 2 the text, 3 the text color and 4 the text size.
        val typedArray = context.obtainStyledAttributes(attrs, com.dalribex.mebikeapp.R.styleable.LoadingButtonView)
        // The size is in pixels and falls back to 15 px, which is why initView applies it with
        // COMPLEX_UNIT_PX.
        textSize = typedArray.getDimensionPixelSize(4, 15)
        textColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.a_button_normal_text_color))
        text = typedArray.getString(2)
        backgroundRes = typedArray.getResourceId(0,
            R.drawable.a_radius_button_selector)
        typedArray.getResourceId(1, R.drawable.radius_f6f6f6)
        typedArray.recycle()
        // Inflation has to come before initView, because the synthetic view references resolve
        // against the children attached here.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_loading_button, this)
        initView()
    }

    private fun initView() {
        loadingImageView.visibility = View.GONE
        buttonLayout.setBackgroundResource(backgroundRes)
        introduceTextView.text = text?:""
        introduceTextView.setTextColor(textColor)
        LogUtils.log("===textSize===>",textSize)
        introduceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
    }

    fun setBackground(resId: Int){
        backgroundRes = resId
        buttonLayout.setBackgroundResource(resId)
    }

    fun setTextInfo(value: String?) {
        introduceTextView.text = if (TextUtils.isEmpty(value))"" else value
    }
}
