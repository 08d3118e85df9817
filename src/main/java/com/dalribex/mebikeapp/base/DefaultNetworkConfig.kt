/*
 * Supplies the HTTP layer's settings: the base URL comes from UrlConfig, and logging is turned
 * off.
 */
package com.dalribex.mebikeapp.base

import com.dalribex.mebikeapp.api.UrlConfig
import com.velnono.network.HttpConfig

class DefaultNetworkConfig : HttpConfig {
    override fun getBaseUrl(): String? = UrlConfig.getBaseUrl()

    override fun isLogEnabled(): Boolean {
        return false
    }
}
