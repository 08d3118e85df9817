/*
 * Slides a card showing a return point's address and distance in and out of view inside a given
 * parent. The card is inflated and added to that parent once, in the constructor. show() and
 * hide() then move it between a hidden position (translated up by its own measured height) and a
 * resting position pushed down by 54dp plus the status bar height. The view's visibility is the
 * state that gates both calls, so a show while visible or a hide while gone does nothing.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.databinding.CardItemBaseBinding
import com.dalribex.mebikeapp.util.AnimationUtils2
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.StatusBarUtils

/**
 * 显示还车网点信息
 * */
class ReturnPointView(context: Context, rootView: ViewGroup) {

    private lateinit var binding: CardItemBaseBinding

    private var shownY = 0f

    private var viewHeight = 0f

    private var bottomOffset = 0f

    private val rootView = rootView

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_return_point_page, rootView, false)
        rootView.addView(binding.root)
        // Resting translation. For example, at 3x density 54dp gives 162px; with a 72px status bar
        // the card stops 234px down.
        bottomOffset = (DensityUtils.dp2px(context, 54.0f) + StatusBarUtils.getStatusBarHeight(context)).toFloat()
        binding.root.setOnClickListener(EmptyClickListener)
    }

    fun hide() {
        if (binding.root.visibility == View.GONE) {
            return
        }
        // Visibility becomes GONE only when the slide-up ends, so the card stays VISIBLE and on
        // screen during the animation.
        AnimationUtils2.animateTranslationY(binding.root, 100, bottomOffset, -viewHeight)
                .addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.root.visibility = View.GONE
                        super.onAnimationEnd(animation)
                    }
                })
    }

    fun show() {
        if (binding.root.visibility == View.VISIBLE) {
            return
        }
        binding.root.visibility = View.VISIBLE
        // The height is measured on the first show, right after the view is made visible, and
        // reused for every later slide.
        if (viewHeight == 0f) {
            viewHeight = DensityUtils.getViewHeight(binding.root).toFloat()
        }
        if (shownY == 0f) {
            shownY = viewHeight + bottomOffset
        }
        AnimationUtils2.animateTranslationY(binding.root, 100, -viewHeight, bottomOffset)
    }

    fun isVisible(): Boolean {
        return binding.root.visibility == View.VISIBLE
    }

    fun setPointInfo(pointAddress: String, dis: Long) {
        binding.setVariable(13, pointAddress)
        // Builds the distance label from the raw number. For example, dis 250 gives "距离250米".
        binding.setVariable(14, "距离" + dis + "米")
    }

    // 吞掉点击事件
    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }
}
