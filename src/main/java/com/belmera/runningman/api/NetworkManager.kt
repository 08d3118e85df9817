/*
 * Gives the shared ApiManager the test-environment HTTP configuration whenever initNetwork is
 * called.
 */
package com.belmera.runningman.api

import com.velnono.network.ApiManager
import com.belmera.runningman.config.TestEnvironmentConfig

class NetworkManager {

    companion object {
        fun initNetwork(){
            ApiManager.getInstance().setConfig(TestEnvironmentConfig())
        }
    }
}
