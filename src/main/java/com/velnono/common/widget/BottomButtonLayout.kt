/*
 * Horizontal LinearLayout for a bar of bottom buttons. Its constructor sets the layout params,
 * orientation and gravity before any child is added.
 */
package com.velnono.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.velnono.base.util.DensityUtil
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 同时显示两个按钮/单个按钮/占位
 * @FileName: BottomButtonLayout
 */
class BottomButtonLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    
    private var mButtons: ArrayList<Button> = arrayListOf()
    init {
        initLayout()
    }

    /**
     * 初始化View的样式
     */
    private fun initLayout() {
        // dp2px converts 80 dp to pixels for the current screen density, so the bar keeps the same
        // physical height on any device, at full parent width.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(context, 80f)
        )
        // Children line up in one row and are centred both ways inside the bar.
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * 指定哪个按钮
     *
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonLocation

    companion object
}
