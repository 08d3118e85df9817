/*
 * Gives ApiManager its base URL, taken from a system property when set and otherwise from
 * ServerConfig.baseUrl, and ties logging to WebConfig's debug flag.
 */
package com.dalribex.goodthing.api

import com.dalribex.goodthing.config.WebConfig
import com.velnono.network.HttpConfig

/**
 * 网络适配
 */
class NetworkConfig : HttpConfig {

    override fun getBaseUrl(): String? {
        return System.getProperty("mebike.goodthing.url", ServerConfig.baseUrl)
    }

    override fun isLogEnabled(): Boolean {
        return WebConfig.isDebugMode
    }
}
