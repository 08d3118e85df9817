/*
 * A WebView that reports each scroll change to an optional listener and passes only the new
 * vertical offset.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ScrollWebView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : WebView(context, attributeSet, defStyleAttr) {

    var scrollListener: ScrollListener? = null

    interface ScrollListener{
        fun onScrolled(scrollY: Int)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // This runs after the superclass has handled the change. If no listener is set, nothing is
        // reported.
        scrollListener?.onScrolled(t)
    }
}
