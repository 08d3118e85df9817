/*
 * Removes two stored splash-advert entries; SplashModel runs it on a new thread when the server
 * returns no notices.
 */
package com.dalribex.mebikeapp.feature.appstart.splash

import com.dalribex.mebikeapp.preference.PrefsHelper

class ClearAdCacheTask : Runnable {
    override fun run() {
        PrefsHelper.removeTemp("SPLASH_ADVERT_DATA_CASH")
        PrefsHelper.removeTemp("SPLASH_ADVERT_OPEN_TIMER")
    }

}
