/*
 * Mutable holder for an address, area and city codes, and a longitude and latitude that default to
 * 0.0.
 */
package com.velnono.common.beans

import androidx.annotation.Keep

@Keep
data class LocationResponse(var address: String? = null,
                            var adCode:String? = null,
                            var cityCode:String? = null,
                            var longitude: Double = 0.0,
                            var latitude: Double = 0.0)
