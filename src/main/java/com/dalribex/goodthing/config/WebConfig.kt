/*
 * Holds the current environment's coin certificate page and debug switch. CouponUrlProvider reads
 * them on every call, so it reflects later environment switches.
 */
package com.dalribex.goodthing.config

/**
 * 金币证书H5页面地址及调试开关
 */
object WebConfig {
    // MARK: 针对不同环境的设置
    var isDebugMode = true
    var coinCertificateUrl = "http://testmbt.vendor.example/webview/hd/coinCertificate/coinCertificate.html"

    /**
     * 首页现金券入口与视频播放器的设置，随当前环境
     */
    object CouponUrlProvider {
        /**
         * 视频播放器是否输出日志：调试模式下输出
         */
        fun getVideoOption(): Boolean = isDebugMode

        /**
         * 现金券页面即金币证书H5页面
         */
        fun getCouponUrl(): String = coinCertificateUrl
    }
}
