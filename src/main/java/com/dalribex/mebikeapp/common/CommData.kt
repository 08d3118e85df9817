package com.dalribex.mebikeapp.common

import com.dalribex.mebikeapp.map.LocationConfig
import com.dalribex.mebikeapp.preference.AppPrefs

/**
 * Shared state as the Kotlin screens read it. The user's mobile is the one saved at login, the ad
 * code is the one the server gave for the current city and the location is the last one located,
 * all kept in AppPrefs and AppState; curLocationConfig is the place under the home map's centre,
 * kept by the map presenter.
 */
object CommData {

    val MOBILE: String
        get() = AppPrefs.getMobile() ?: ""

    val adCodeServer: String
        get() = AppState.adcode

    /**
     * Null until the first location arrives.
     */
    val locationConfig
        get() = AppState.locationConfig

    var curLocationConfig: LocationConfig? = null
}
