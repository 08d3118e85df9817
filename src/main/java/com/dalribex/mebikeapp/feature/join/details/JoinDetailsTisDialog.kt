/*
 * Shows a tip dialog with a single button; its title, content, optional highlighted phrase and
 * content alignment come from the fragment's arguments, and the confirm button only dismisses it.
 * initViews reads "title", "content" and "colorValue" through dialogArguments but reads
 * "popContentAlign" from arguments directly. The width is the screen width less dip2px of 50.
 */
package com.dalribex.mebikeapp.feature.join.details

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.DensityUtils

class JoinDetailsTisDialog : BaseCompatDialogFragment() {
    private var align : Int = 0
    override fun getLayoutResId(): Int {
        return R.layout.dialog_join_details_tips
    }
    override fun initViews() {
        val title = dialogArguments.get("title")
        val content = dialogArguments.get("content")
        val color = dialogArguments.get("colorValue")
        // align stays 0 unless "popContentAlign" is present, and 0 falls through to the centred
        // case below.
        if(arguments != null){
         align = arguments?.getInt("popContentAlign", 0) ?: 0
        }
        if (title != null) {
            requireView().findViewById<TextView>(R.id.titleTextView)!!.text = title.toString()
        }
        // 1 aligns the content to the left, 2 to the right, and any other value centres it.
        when(align){
            1 ->{
                requireView().findViewById<TextView>(R.id.contentTextView)!!.gravity = Gravity.LEFT
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.contentTextView)!!.gravity = Gravity.RIGHT
            }
            else -> requireView().findViewById<TextView>(R.id.contentTextView)!!.gravity = Gravity.CENTER
        }
        // Without colorValue the content is shown as plain text; if content is also missing, the
        // layout's own text stays.
        if (color == null) {
            if (content != null) {
                requireView().findViewById<TextView>(R.id.contentTextView)!!.text = content.toString()
            }

        } else { //代表要设置Span
            if (content == null) return
            // Splitting on colorValue finds its first occurrence: for content "Pay 100 now" and
            // colorValue "100", s is ["Pay ", " now"], so characters 4 to 7 are coloured. If
            // colorValue does not occur, s has a single element and no span is set.
            val s = content.toString().split(color.toString())
            val textContent = content.toString()
            val span: Spannable = SpannableString(textContent)
            if (s.size > 1) {
                span.setSpan(

                    ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.focus_text_color)),
                    s[0].length,
                    s[0].length + color.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            requireView().findViewById<TextView>(R.id.contentTextView)!!.text = span
        }
        requireView().findViewById<TextView>(R.id.confirmButton)!!.setOnClickListener {
            dismiss()
        }


    }

    override fun getDialogWidth(): Int {

        // The first value of AppState.getScreenSize() minus dip2px of 50.
        return AppState.getScreenSize()[0] - DensityUtils.dip2px(activity, 50f)
    }


}
