package com.velnono.common.session

import com.velnono.common.beans.LocationResponse

object SessionState {
    // Location -------------------------------------------------------
    @JvmStatic
    var location : LocationResponse? = null
    var address : String? = null
    var adCode : String? = null
    @JvmStatic
    var cityCode : String? = null
    @JvmStatic
    var pageSize : Int = 18
    var pageNumber : Int = 0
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
     * reset clears address, adCode, token and mobile to empty strings, not null, sets userId back
     * to -1, and leaves cityCode, keyword and cityName as they are.
     */
    fun reset() {
        address = ""
        adCode = ""
        pageNumber = 0
        token = ""
        mobile = ""
        userId = -1
    }
}
