package com.dalribex.goodthing.config

/**
 * 金币证书H5页面地址及调试开关
 */
object WebConfig {
    // MARK: 针对不同环境的设置
    var isDebugMode = true
    /**
     * Overwritten by the NetworkAPI route to match the chosen environment.
     */
    var coinCertificateUrl = "http://testmbt.vendor.example/webview/hd/coinCertificate/coinCertificate.html"
}
