/*
 * Answers cross-module calls routed by action name. It can build the main fragment and return it
 * as the call result, open the main activity, or switch the network environment. A switch writes
 * the base URL and coin certificate page into the shared ServerConfig and WebConfig objects and
 * sets the debug flag. Only after that does it install a fresh NetworkConfig, which reads those
 * objects.
 */
package com.dalribex.goodthing.component

import com.dalribex.goodthing.api.NetworkConfig
import com.dalribex.goodthing.api.ServerConfig
import com.dalribex.goodthing.config.WebConfig
import com.dalribex.goodthing.ui.fragment.GoodthingMainFragment
import com.dalribex.goodthing.ui.main.GoodthingMainActivity
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.CCUtil
import com.billy.cc.core.component.IComponent
import com.billy.cc.core.component.annotation.AllProcess
import com.velnono.network.ApiManager

/**
 * 路由实现
 */
@AllProcess
class GoodthingComponent : IComponent {

    override fun getName(): String = "GoodthingComponent"

    override fun onCall(callAction: CC?): Boolean {
        when (callAction?.actionName) {
            // 首页
            "MainFragment" -> {
                val mainFragment = GoodthingMainFragment.Companion.newInstance()
                // callAction cannot be null here, because a null call makes actionName null and
                // then no branch matches.
                CC.sendCCResult(callAction!!.callId, CCResult.success("MainFragment", mainFragment))
            }
            // 打开主界面
            "MainActivity" -> {
                CCUtil.navigateTo(callAction, GoodthingMainActivity::class.java)
            }
            // 网络环境的切换
            "NetworkAPI" -> {
                val api: Int? = callAction!!.getParamItem("api")
                // A missing api, or any value other than -1, 0 and 1, leaves both URLs unchanged,
                // but the debug flag and the config are still reset below.
                when(api) {
                    -1 -> { // 测试
                        ServerConfig.baseUrl = "http://testvideo.vendor.example"
                        WebConfig.coinCertificateUrl = "http://testmbt.vendor.example/webview/hd/coinCertificate/coinCertificate.html"
                    }
                    0 -> { // 预发布
                        ServerConfig.baseUrl = "https://prevideo.vendor.example"
                        WebConfig.coinCertificateUrl = "http://testmbt.vendor.example/prewebview/hd/coinCertificate/coinCertificate.html"
                    }
                    1 -> { // 正式
                        ServerConfig.baseUrl = "https://video.vendor.example"
                        WebConfig.coinCertificateUrl = "http://static.cdn.example/mobile/app/hd/coinCertificate/coinCertificate.html"
                    }
                }
                val debug: Int? = callAction.getParamItem("debug")
                // A missing debug param, or any value other than 1, turns debug mode off.
                WebConfig.isDebugMode = (debug == 1)
                ApiManager.getInstance().setConfig(NetworkConfig())
            }
        }
        return false // 不目标异步线程回调
    }

}
