package com.belmera.runningman.config

import com.velnono.network.HttpConfig

class TestEnvironmentConfig : HttpConfig {

    /**
     * Fixed test base URL, with request logging turned on.
     */
    override fun getBaseUrl(): String? {
        return "http://test-api.example"
    }

    override fun isLogEnabled(): Boolean {
        return true
    }
}
