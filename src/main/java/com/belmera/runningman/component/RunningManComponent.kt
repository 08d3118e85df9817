package com.belmera.runningman.component

import com.belmera.runningman.api.NetworkManager
import com.belmera.runningman.ui.RunMainActivity
import e.b.b.a.a.d_2
import e.b.b.a.a.a
import e.b.b.a.a.c
import e.b.b.a.a.j

class RunningManComponent : j {
    /**
     * Unknown or null action names fall through to c.f(); known actions answer with c.g(). Always
     * returns false.
     */
    override fun a(cc: a?): Boolean {
        when (cc?.d()) {
            "initNetWorkInfo" -> {
                //建立网络，请求地址初始化
                NetworkManager.initNetwork()
                a.a(cc.e(), c.g())
                return false
            }
            "startRunMan" -> {
                // The activity is started before the result is sent back.
                d_2.b(cc, RunMainActivity::class.java)
                a.a(cc.e(), c.g())
                return false
            }
        }
        a.a(cc?.e(), c.f())
        return false
    }

    override fun getName() = "RunningManComponent"
}
