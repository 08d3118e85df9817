/*
 * Exposes the runner module to the CC component bus by action name: one action sets up networking
 * through NetworkManager, another opens RunMainActivity, and the result is sent before onCall
 * returns.
 */
package com.belmera.runningman.component

import com.belmera.runningman.api.NetworkManager
import com.belmera.runningman.ui.RunMainActivity
import com.billy.cc.core.component.CCUtil
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent

class RunningManComponent : IComponent {
    /**
     * Unknown or null action names fall through to CCResult.errorUnsupportedActionName(); known
     * actions answer with CCResult.success(). Always returns false.
     */
    override fun onCall(cc: CC?): Boolean {
        // A null cc makes actionName null, so it drops to the unsupported-action result below with
        // a null callId.
        when (cc?.actionName) {
            "initNetWorkInfo" -> {
                //建立网络，请求地址初始化
                NetworkManager.initNetwork()
                CC.sendCCResult(cc.callId, CCResult.success())
                // The result has already been sent with sendCCResult, so returning false tells CC
                // this call finished synchronously.
                return false
            }
            "startRunMan" -> {
                CCUtil.navigateTo(cc, RunMainActivity::class.java)
                CC.sendCCResult(cc.callId, CCResult.success())
                return false
            }
        }
        CC.sendCCResult(cc?.callId, CCResult.errorUnsupportedActionName())
        return false
    }

    override fun getName() = "RunningManComponent"
}
