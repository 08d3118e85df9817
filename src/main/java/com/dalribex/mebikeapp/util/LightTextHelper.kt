/*
 * Makes each regex match of the given patterns in a TextView's text clickable and styled. Every
 * lightText entry is compiled as a pattern, and each match gets its own ClickableSpan. That span
 * sends clicks to the one ClickableLink and recolors and underlines the match when it is drawn.
 * The text is then set with LinkMovementMethod.
 */
package com.dalribex.mebikeapp.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

object LightTextHelper {

    fun setLightText(textView: TextView, content: String,
                     color: Any?, underline: Boolean,
                     clickListener: ClickableLink?, vararg lightText: String) {
        val spannableString = SpannableString(content)
        // A pattern that fails to compile ends the loop; spans added before it stay, and the text
        // is still set below.
        try {
            for (str in lightText) {
                // Entries are regexes, not literal text: "." matches every character, and "("
                // fails to compile.
                val p = Pattern.compile(str)
                val m = p.matcher(content)
                while (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    val span = object : ClickableSpan() {

                        override fun onClick(widget: View) {
                            clickListener?.onClick(widget)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            color?.let {
                                // An Int goes to ResourceUtils.getColorRes and a String to
                                // Color.parseColor, such as "#FF8800"; other types keep the link
                                // color set by super. This runs at draw time, outside the try
                                // above.
                                when (it) {
                                    is Int -> ds.color = ResourceUtils.getColorRes(it)
                                    is String -> ds.color = Color.parseColor(it)
                                    else -> {
                                    }
                                }
                            }
                            ds.isUnderlineText = underline
                            ds.clearShadowLayer()
                        }

                    }
                    spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        } catch (e: Exception) {
        }

        // Without LinkMovementMethod the ClickableSpans would not receive clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
    }

}
