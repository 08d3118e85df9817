/*
 * TextView extension that passes its arguments unchanged to LightTextHelper.setLightText,
 * highlighting matches.
 */
package com.dalribex.mebikeapp.util

import android.widget.TextView

fun TextView.setLight(content: String,
                      color: Any?, underline: Boolean,
                      clickListener: ClickableLink?, vararg lightText: String) {
    LightTextHelper.setLightText(this, content, color, underline, clickListener, *lightText)
}
