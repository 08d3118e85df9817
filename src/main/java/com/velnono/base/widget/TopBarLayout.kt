/*
 * Wraps a single TopBar in a FrameLayout and forwards title and button calls to it. The inner
 * TopBar receives the same attribute set and default style, so TopBar styling attributes written
 * on this layout take effect there. The bar's background is cleared, so this layout's own
 * background is what shows behind it.
 */
package com.velnono.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView

import com.velnono.base.R
import com.velnono.base.util.UiHelper
import com.velnono.base.util.DensityUtil

class TopBarLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {
    private var topBar: TopBar? = null

    init {
        // The inner bar is created here, so the null-safe calls below find it set.
        topBar = TopBar(context, attributeSet, defStyleAttr)
        topBar?.background = null
        // While this color resource is set, text buttons take it instead of the styled color state
        // list.
        topBar?.mTopBarTextBtnSingleTextColor = R.color.text_first_color
        // Full width and the fixed height from topBarHeight.
        addView(topBar, LayoutParams(LayoutParams.MATCH_PARENT, topBar!!.topBarHeight))
    }

    fun setTopBarTitle(topBarTitle: String?): TopBar? {
        // Returns the bar itself, not the title view.
        topBar?.setTitle(topBarTitle)
        return topBar
    }

    fun setTopBarBackgroundColor(@ColorInt color: Int) {
        // Sets this layout's background, which shows through the bar whose background was cleared.
        setBackgroundColor(color)
    }

    fun setTopRightButtonTextSingleColor(@ColorRes textSingleColor: Int) {
        // Only text buttons added after this call pick up the new color.
        topBar?.mTopBarTextBtnSingleTextColor = textSingleColor
    }

    /**
     * 添加右边图片按钮
     */
    fun addRightImageButton(@DrawableRes drawableId: Int, left: Int = DensityUtil.dp2px(context, 10.0f)): AppCompatImageButton? {
        // Uses a generated id and, by default, 10dp padding.
        return addRightImageButtonWithPadding(drawableId, left, UiHelper.generateViewId())
    }

    /**
     * 添加右边文字按钮
     */
    fun addRightTextButton(buttonText: String?, id: Int): TextView? {
        return topBar?.addRightTextButton(buttonText, id)
    }

    fun addLeftBackButton(@DrawableRes drawableId: Int): AppCompatImageButton? {
        return topBar?.addLeftBackButton(drawableId)
    }

    fun addRightImageButtonWithPadding(@DrawableRes drawableId: Int, left: Int, id: Int): AppCompatImageButton? {
        return topBar?.addRightImageButton(drawableId, left, id)
    }

    /**
     * 左侧图片（如 logo），不带返回操作
     */
    fun setLeftImage(@DrawableRes drawableId: Int): AppCompatImageButton? {
        return topBar?.addLeftImageButton(drawableId, UiHelper.generateViewId(), DensityUtil.dp2px(context, 10.0f))
    }

    /**
     * 右侧文字按钮，文字颜色随按下状态变化
     */
    fun setRightButton(buttonText: String?, textColor: ColorStateList): TextView? {
        // The state list is applied after creation so it replaces the single color set in init;
        // returns null when the text is empty.
        return topBar?.addRightTextButton(buttonText, UiHelper.generateViewId())?.apply { setTextColor(textColor) }
    }

    fun addImageView(@DrawableRes drawableId: Int, id: Int = UiHelper.generateViewId()): AppCompatImageView? {
        return topBar?.addImageView(drawableId, id)
    }
}
