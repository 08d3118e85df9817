/*
 * A menu row that inflates a layout with an icon, a title and an info text, then fills it from XML
 * attributes in init. The setters later replace the icon (loaded from a URL through ImageLoader),
 * the info text, the info color or the title.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.imageloader.ImageLoader
import kotlinx.android.synthetic.main.view_icon_text_right.view.*

/**
 * 菜单选项View
 */
class MenuTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0):ConstraintLayout(context, attributeSet, defStyleAttr){
    private var rootView: View? = null
    private var iconRes: Int = 0
    private var title: String? = null
    private var info: String? = null

    init {
        // Styleable indices: 0 is the icon resource (default 0), 1 the info and 2 the title.
        val array = context.obtainStyledAttributes(attributeSet, com.dalribex.mebikeapp.R.styleable.MenuTextView)
        iconRes = array.getResourceId(0, 0)
        title = array.getString(2)
        info = array.getString(1)
        array.recycle()
        initView()
    }

    private fun initView() {
        rootView = View.inflate(context, R.layout.view_icon_text_right, this)
        iconImageView.setImageResource(iconRes)
        menuTitleTextView.text = title
        // A null or empty info attribute is shown as an empty string.
        if (!TextUtils.isEmpty(info)){
            introduceTextView.text = info
        }else{
            introduceTextView.text = ""
        }
    }

    fun setMenuIcon(urlIcon: String) {
        ImageLoader.loadImage(iconImageView, urlIcon)
    }

    fun setMenuInfo(info: String?) {
        // Unlike init, this assigns the value as given, with no mapping of null or empty.
        introduceTextView.text = info
    }

    fun setMenuInfoColor(infoColor: Int){
        introduceTextView.setTextColor(infoColor)
    }

    fun setMenuTitle(title: String?){
        menuTitleTextView.text = title
    }
}
