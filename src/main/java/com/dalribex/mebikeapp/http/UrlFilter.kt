/*
 * Holds a fixed list of API paths and reports each of them as not allowed.
 */
package com.dalribex.mebikeapp.http

import com.dalribex.mebikeapp.api.ApiPaths

object UrlFilter {
    private val linkedList = arrayListOf(
            ApiPaths.bikeSelectNotice, ApiPaths.bikeSearchOperateCity, ApiPaths.bikeSearchNearBikeAndArea,
            ApiPaths.bikeOrderStatus, ApiPaths.bikeCheckVersion, "/bike/home/page/show/flag", ApiPaths.pmallOrderVisiable,
            ApiPaths.bikeSelectNoticeV2, ApiPaths.bikeSearchForbidTravelV2, ApiPaths.bikeSearchServiceAreaV2,
            ApiPaths.bikeSearchBigReturnAreaV2
    )

    /**
     * Matches whole strings only, so "/bike/home/page/show/flag" gives false, while the same path
     * with a query string gives true.
     */
    fun isAllowed(url: String): Boolean {
        return !linkedList.contains(url)
    }
}
