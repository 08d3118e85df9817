/*
 * Single-method callback for a click on a View.
 */
package com.velnono.base.util

import android.view.View

/**
 * 功能：View 点击接口
 */
interface OnViewClickListener {
    fun onClick(view: View)
}
