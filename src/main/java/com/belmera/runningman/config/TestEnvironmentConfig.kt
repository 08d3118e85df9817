package com.belmera.runningman.config

import com.velnono.network.HttpConfig

class TestEnvironmentConfig : HttpConfig {

    /**
     * Fixed test base URL (or the setting mebike.runningman.url), with request logging turned on.
     */
    override fun getBaseUrl(): String? {
        return System.getProperty("mebike.runningman.url", "http://test-api.example")
    }

    override fun isLogEnabled(): Boolean {
        return true
    }
}
