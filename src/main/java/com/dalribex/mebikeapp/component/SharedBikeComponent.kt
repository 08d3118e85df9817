package com.dalribex.mebikeapp.component

import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.scan.ScanActivity
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCUtil
import com.billy.cc.core.component.IComponent

/**
 * 共享单车相关页面跳转
 */
class SharedBikeComponent : IComponent {
    override fun getName() = "SharedBikeComponent"
    override fun onCall(request: CC?): Boolean {
        // Each known action opens its activity through CCUtil.navigateTo with the same request; other names do
        // nothing.
        when(request?.actionName){
            "ScanActivity"->{
                CCUtil.navigateTo(request, ScanActivity::class.java)
            }
            "MainActivity540"->{
                CCUtil.navigateTo(request, MainActivity540::class.java)
            }

        }
        // Returns false for matched and unmatched actions alike.
        return false
    }

}
