package com.dalribex.mebikeapp.component

import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import com.velnono.base.util.ActivityManager2
import e.b.b.a.a.a
import e.b.b.a.a.d_2
import e.b.b.a.a.j

/**
 * WebComponent 打开web activity
 */
class WebComponent:j{
    override fun getName():String  = "WebComponent"
    override fun a(request: a?): Boolean {
        when(request?.d()){
            "CommonWebViewActivity"->{
                // The request is passed along to d_2.b when opening the web page.
                d_2.b(request, CommonWebViewActivity::class.java)
            }
            "FinishActivity"->{
                // "FinishActivity" closes only the current top activity, not the whole stack.
                ActivityManager2.getInstance().finishCurrentActivity()
            }
        }
        // Always returns false.
        return false
    }

}
