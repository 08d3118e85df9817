/*
 * Supplies the base URL and the logging switch that BaseApiClient reads once a config is applied.
 */
package com.velnono.network

interface HttpConfig {
    fun getBaseUrl(): String?
    fun isLogEnabled(): Boolean
}
