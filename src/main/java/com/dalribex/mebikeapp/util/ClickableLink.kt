/*
 * Click callback that LightTextHelper spans forward to.
 */
package com.dalribex.mebikeapp.util

import android.view.View

abstract class ClickableLink {
    abstract fun onClick(v: View)
}
