/*
 * Returns the cached city name, which starts as an empty string.
 */
package com.velnono.base.util

object AppUtil {

    /**
     * 本地缓存的城市名，没有缓存时为空串
     */
    private var cityName: String = ""

    fun cachedCityName(): String = cityName
}
