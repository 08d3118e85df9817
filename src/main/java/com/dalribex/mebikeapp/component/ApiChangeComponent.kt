/*
 * Registered as API_CHANGE_COMPONENT. On the MainApp action it swaps the network manager's
 * configuration for a new DefaultNetworkConfig, and it ignores any other action or a null request.
 */
package com.dalribex.mebikeapp.component

import com.dalribex.mebikeapp.base.DefaultNetworkConfig
import com.velnono.network.ApiManager
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.IComponent

/**
 * 收到 MainApp 调用时重新设置网络配置
 */
class ApiChangeComponent : IComponent {
    override fun getName() = "API_CHANGE_COMPONENT"
    override fun onCall(request: CC?): Boolean {
        when (request?.actionName) {
            "MainApp" -> {
                ApiManager.getInstance().setConfig(DefaultNetworkConfig())
            }
        }
        return false
    }

}
