/*
 * Builds a toolbar-style ConstraintLayout that centers its title and image views and stacks
 * buttons inward from the left and right edges. Styling is read once from the TopBar styleable in
 * the constructor and applied to each child as it is created, so changing a style field later only
 * affects children added afterwards. Each side keeps the id of the view it added last, and the
 * next view on that side is constrained against that id. Each side's view list decides the padding
 * of new image buttons. The title view is created lazily on the first setTitle call.
 */
package com.velnono.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.velnono.base.R
import com.velnono.base.util.DensityUtil

class TopBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Sentinel for chain ids and the bar height; it equals View.NO_ID, so passing -1 as a view id
     * makes the next view on that side anchor to the parent edge again.
     */
    private val unset = -1

    private var titleView: AppCompatTextView? = null

    /**
     * Id of the most recently added left view; the next left view is placed to its right, and
     * while this is unset the next one is pinned to the parent's left edge.
     */
    private var leftChainId = unset
    private var rightChainId = unset
    private var leftBackDrawableId = unset

    /**
     * Only their sizes are read, to tell whether a new image button is the first on its side.
     */
    private val leftViews = ArrayList<View>()
    private val rightViews = ArrayList<View>()

    /**
     * Pixel size and color int for the title, read in initAttributes and applied only when the
     * title view is first created.
     */
    private var titleTextSize = 0
    private var titleColor = 0

    /**
     * right TextButton
     */
    var mTopBarTextBtnTextSize = 0
    var mTopBarTextBtnTextColor: ColorStateList? = null
    /**
     * Overwritten in initAttributes with the attribute value or 12dp, so 15 only holds before that
     * call.
     */
    private var textBtnPaddingHorizontal = 15
    /**
     * A color resource id, not a color int; when non-zero it is resolved and applied after the
     * color state list, so it overrides it.
     */
    var mTopBarTextBtnSingleTextColor = 0
    var topBarHeight = unset
        get() {
            // Loaded from R.dimen.toolbarHeight on first read and cached in the backing field.
            if (field == unset) {
                field = resources.getDimensionPixelSize(R.dimen.toolbarHeight)
            }
            return field
        }
        private set // TopBar的高度，首次读取时从资源中获取

    init {
        initAttributes(context, attributeSet, defStyleAttr)
    }

    private fun createTextButton(text: String): TextView {
        val textView = TextView(context)
        // The background and both kinds of minimum size are cleared so the button wraps just its
        // text plus horizontal padding.
        textView.setBackgroundResource(0)
        textView.setMinWidth(0)
        textView.setMinHeight(0)
        textView.setMinimumHeight(0)
        textView.setMinimumWidth(0)

        textView.setPadding(textBtnPaddingHorizontal, 0, textBtnPaddingHorizontal, 0)
        if (mTopBarTextBtnTextColor != null) {
            textView.setTextColor(mTopBarTextBtnTextColor)
        }
        if (mTopBarTextBtnSingleTextColor != 0) {
            textView.setTextColor(ContextCompat.getColor(context, mTopBarTextBtnSingleTextColor))
        }
        // The size is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTopBarTextBtnTextSize.toFloat())
        textView.gravity = Gravity.CENTER
        textView.text = text
        return textView
    }

    private fun getTitleView(): AppCompatTextView {
        // Created once; constraining all four sides to the parent centers the title in the bar.
        if (titleView == null) {
            titleView = AppCompatTextView(context)
            titleView!!.setTextColor(titleColor)
            titleView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.leftToLeft = LayoutParams.PARENT_ID
            params.rightToRight = LayoutParams.PARENT_ID
            params.topToTop = LayoutParams.PARENT_ID
            params.bottomToBottom = LayoutParams.PARENT_ID
            addView(titleView, params)
        }
        return titleView!!
    }

    /**
     * 初始化所有的属性
     */
    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Each value has a fallback when the attribute is absent, such as 18sp for the title and
        // 14sp for text buttons, and the typed array is recycled once all are read.
        val attributes = this.context.obtainStyledAttributes(attrs, R.styleable.TopBar, defStyleAttr, 0)
        leftBackDrawableId = attributes.getResourceId(R.styleable.TopBar_top_bar_left_back_drawable_id, R.mipmap.back_black_icon)
        titleTextSize = attributes.getDimensionPixelSize(R.styleable.TopBar_top_bar_title_text_size, DensityUtil.sp2px(context, 18f))
        titleColor = attributes.getColor(R.styleable.TopBar_top_bar_title_color, ContextCompat.getColor(context, R.color.title_color))
        textBtnPaddingHorizontal = attributes.getDimensionPixelSize(R.styleable.TopBar_top_bar_text_btn_padding_horizontal, DensityUtil.dp2px(context, 12f))
        mTopBarTextBtnTextColor = attributes.getColorStateList(R.styleable.TopBar_top_bar_text_btn_color_state_list)
        mTopBarTextBtnTextSize = attributes.getDimensionPixelSize(R.styleable.TopBar_top_bar_text_btn_text_size, DensityUtil.sp2px(context, 14f))
        attributes.recycle()
    }

    fun setTitle(title: String?): AppCompatTextView {
        val titleView = getTitleView()
        // A null or empty title hides the view; the text is still assigned.
        if (TextUtils.isEmpty(title)) {
            titleView.visibility = GONE
        } else {
            titleView.visibility = VISIBLE
        }
        titleView.text = title
        return titleView
    }

    fun addLeftBackButton(drawableId: Int): AppCompatImageButton {
        leftBackDrawableId = drawableId
        // The back button goes on the left with a fixed id and 19dp padding, so it is chained like
        // any other left button.
        return addLeftImageButton(drawableId, R.id.top_bar_item_left_back, DensityUtil.dp2px(context, 19f))
    }

    fun addRightImageButton(drawableId: Int, left: Int, id: Int): AppCompatImageButton {
        val imageButton = createImageButton(drawableId, left, 2)
        addRightView(imageButton, id, createMatchHeightParams())
        return imageButton
    }

    fun addRightTextButton(text: String?, id: Int): TextView? {
        // Nothing is added for a null or empty text, and the caller gets null.
        if (TextUtils.isEmpty(text)) {
            return null
        }
        val textButton = createTextButton(text!!)
        addRightView(textButton, id, createFullHeightParams())
        return textButton
    }

    fun addRightView(view: View, id: Int, layoutParams: LayoutParams) {
        // The first right view is pinned to the parent's right edge and each later one sits to the
        // left of the previous, so adding A then B gives B, A ending at the right edge.
        if (rightChainId == unset) {
            layoutParams.rightToRight = LayoutParams.PARENT_ID
        } else {
            layoutParams.rightToLeft = rightChainId
        }
        layoutParams.topToTop = LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        // Recording the id makes this view the anchor for the next right view.
        rightChainId = id
        view.id = id
        rightViews.add(view)
        addView(view, layoutParams)
    }

    fun addImageView(drawableId: Int, imageId: Int): AppCompatImageView {
        val appCompatImageView = AppCompatImageView(context)
        appCompatImageView.setBackgroundColor(0)
        appCompatImageView.setImageResource(drawableId)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.topToTop = LayoutParams.PARENT_ID
        params.bottomToBottom = LayoutParams.PARENT_ID
        params.leftToLeft = LayoutParams.PARENT_ID
        params.rightToRight = LayoutParams.PARENT_ID
        // The image is centered like the title, yet its id becomes the left anchor, so a later
        // left view is placed to its right.
        leftChainId = imageId
        appCompatImageView.id = imageId
        addView(appCompatImageView, params)
        return appCompatImageView
    }

    private fun createImageButton(drawableId: Int, left: Int, @DirectionType direction: Int): AppCompatImageButton {
        val imageButton = AppCompatImageButton(context)
        imageButton.setBackgroundColor(0)
        // With left = 10px, the first left button gets padding 10 on both sides and each later one
        // 10 on its right only; right buttons mirror this with left padding, and any other
        // direction gives no padding.
        if (direction == 1) {
            if (leftViews.size > 0) {
                imageButton.setPadding(0, 0, left, 0)
            } else {
                imageButton.setPadding(left, 0, left, 0)
            }
        } else if (direction == 2) {
            if (rightViews.size > 0) {
                imageButton.setPadding(left, 0, 0, 0)
            } else {
                imageButton.setPadding(left, 0, left, 0)
            }
        } else {
            imageButton.setPadding(0, 0, 0, 0)
        }
        imageButton.setImageResource(drawableId)
        return imageButton
    }

    /**
     * 1: 左侧, 2: 右侧
     */
    @IntDef(1, 2)
    annotation class DirectionType

    private fun createFullHeightParams(): LayoutParams {
        // height is the bar's current laid-out height; before layout it is 0, which equals
        // MATCH_CONSTRAINT, so the button then stretches between its top and bottom constraints.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, height)
        params.topMargin = 0
        return params
    }

    fun addLeftImageButton(drawableId: Int, id: Int, left: Int): AppCompatImageButton {
        val imageButton = createImageButton(drawableId, left, 1)
        addLeftView(imageButton, id, createMatchHeightParams())
        return imageButton
    }

    private fun createMatchHeightParams(): LayoutParams {
        // MATCH_CONSTRAINT together with the top and bottom constraints set in addLeftView or
        // addRightView makes the button fill the bar's height.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_CONSTRAINT)
        params.topMargin = 0
        return params
    }

    fun addLeftView(view: View, viewId: Int, layoutParams: LayoutParams) {
        if (leftChainId == unset) {
            layoutParams.leftToLeft = LayoutParams.PARENT_ID
        } else {
            layoutParams.leftToRight = leftChainId
        }
        layoutParams.topToTop = LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        leftChainId = viewId
        view.id = viewId
        leftViews.add(view)
        addView(view, layoutParams)
    }

    companion object
}
