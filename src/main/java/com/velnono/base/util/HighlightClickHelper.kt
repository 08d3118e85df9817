/*
 * Turns every regex match of the given keywords in content into a clickable span that recolors the
 * text and forwards clicks to one listener. It then installs LinkMovementMethod so that the
 * TextView routes touches to those spans.
 */
package com.velnono.base.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.regex.Matcher
import java.util.regex.Pattern

object HighlightClickHelper {

    fun setHighlightText(
        textView: TextView,
        content: String,
        color: Any?,
        showBackgroundShadow: Boolean,
        listener: OnViewClickListener?,
        vararg lightText: String
    ) {
        val spannableString = SpannableString(content)
        try {
            lightText.forEach { keyword ->
                val p: Pattern = Pattern.compile(keyword)
                val m: Matcher = p.matcher(content)
                while (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    spannableString.setSpan(
                        HighlightClickSpan(listener, color, showBackgroundShadow),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
        }
        //使高亮文字可点击
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString

    }

    class HighlightClickSpan(
        private val listener: OnViewClickListener?,
        private val color: Any?,
        private val showBackgroundShadow: Boolean
    ) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (color != null) {
                // An Int is read as a color resource id, and a String is parsed by
                // Color.parseColor, for example "#FF0000". Any other value keeps ClickableSpan's
                // default link color.
                when (color) {
                    is Int -> ds.color = ContextCompat.getColor(Utils.getApp(), color)
                    is String -> ds.color = Color.parseColor(color)
                }
            }
            ds.isUnderlineText = showBackgroundShadow
            ds.clearShadowLayer()
        }
    }

}
