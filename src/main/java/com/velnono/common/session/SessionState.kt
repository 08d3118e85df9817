package com.velnono.common.session

import com.velnono.common.beans.LocationResponse

object SessionState {
    // Location -------------------------------------------------------
    @JvmStatic
    var location : LocationResponse? = null
    @JvmStatic
    var cityCode : String? = null
    @JvmStatic
    var pageSize : Int = 18
    var isLoaded : Boolean = false
        private set
    var keyword : String = ""
    var cityName : String = ""

    // Process and login ------------------------------------------------
    @JvmStatic
    var userId : Int = -1
    @JvmStatic
    var mobile : String? = null
    @JvmStatic
    var token : String? = null
    @JvmStatic
    var packageName : String? = null
    @JvmStatic
    var appVersion : String? = null


    /**
     * reset clears token and mobile to empty strings, not null, sets userId back to -1, and leaves
     * cityCode, keyword and cityName as they are.
     */
    fun reset() {
        token = ""
        mobile = ""
        userId = -1
    }
}
