/*
 * For CommonWebViewActivity it opens the web view activity through CCUtil. For FinishActivity it
 * closes the current activity through ActivityManager2, and it ignores other actions.
 */
package com.dalribex.mebikeapp.component

import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import com.velnono.base.util.ActivityManager2
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCUtil
import com.billy.cc.core.component.IComponent

/**
 * WebComponent 打开web activity
 */
class WebComponent:IComponent{
    override fun getName():String  = "WebComponent"
    override fun onCall(request: CC?): Boolean {
        when(request?.actionName){
            "CommonWebViewActivity"->{
                // The request is passed along to CCUtil.navigateTo when opening the web page.
                CCUtil.navigateTo(request, CommonWebViewActivity::class.java)
            }
            "FinishActivity"->{
                // No request data is read here. Whichever activity ActivityManager2 treats as
                // current is the one finished.
                ActivityManager2.getInstance().finishCurrentActivity()
            }
        }
        return false
    }

}
