package com.velnono.common.session

import com.velnono.common.beans.LocationResponse

object SessionState {
    // Location -------------------------------------------------------
    var location : LocationResponse? = null
    var address : String? = null
    var adCode : String? = null
    var cityCode : String? = null
    var pageSize : Int = 18
    var pageNumber : Int = 0
    var loaded : Boolean = false
        private set
    var keyword : String = ""
    var cityName : String = ""


    /**
     * reset clears address and adCode to empty strings, not null, and leaves cityCode, keyword and
     * cityName as they are.
     */
    fun reset() {
        address = ""
        adCode = ""
        pageNumber = 0
    }
}
