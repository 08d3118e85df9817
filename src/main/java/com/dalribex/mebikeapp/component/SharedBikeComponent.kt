package com.dalribex.mebikeapp.component

import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.scan.ScanActivity
import e.b.b.a.a.a
import e.b.b.a.a.d_2
import e.b.b.a.a.j

/**
 * 共享单车相关页面跳转
 */
class SharedBikeComponent : j {
    override fun getName() = "SharedBikeComponent"
    override fun a(request: a?): Boolean {
        // Each known action opens its activity through d_2.b with the same request; other names do
        // nothing.
        when(request?.d()){
            "ScanActivity"->{
                d_2.b(request, ScanActivity::class.java)
            }
            "MainActivity540"->{
                d_2.b(request, MainActivity540::class.java)
            }

        }
        // Returns false for matched and unmatched actions alike.
        return false
    }

}
