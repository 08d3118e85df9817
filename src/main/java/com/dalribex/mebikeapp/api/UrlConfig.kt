/*
 * Holds the API base URL and builds H5 page URLs that all share one query string carrying device
 * type, user id, login token, app version and area code taken from AppState. The page URLs are
 * built when the object is first used and keep those values until refresh rebuilds the query and
 * every URL from the current state.
 */
package com.dalribex.mebikeapp.api

import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.AppUtils

object  UrlConfig {
    /**
     * A getter, so the system property is read again on every access, and the default host is used
     * when it is unset.
     */
    val BASE_URL: String get() = System.getProperty("mebike.api.url", "https://api.bikeapp.example")
   private   var commonQuery = "?deviceType=2&userId=${AppState.userId}&appFrom=1&token=${AppState.loginStatus}&appVersion=${AppUtils.getVersionName(App.getInstance())}&adCode=${AppState.adcode}"
   private  var travelUrl = "https://static.bikeapp.example/h5/traveRegister/index/index.html$commonQuery"
   private  var invoiceNoticeUrl = "https://static.bikeapp.example/h5/app/invoice/notice.html$commonQuery"
   private  var invoiceNotice2Url = "https://static.bikeapp.example/h5/app/invoice/notice2.html$commonQuery"

    /**
     * The query follows a trailing slash here, for example
     * ".../carShopV7/?deviceType=2&userId=...".
     */
    private var carShopUrl = "https://static.bikeapp.example/h5/carShopV7/$commonQuery"
    fun getBaseUrl(): String =BASE_URL
    fun getCarShopUrl(): String = carShopUrl
    fun getInvoiceNotice2Url(): String = invoiceNotice2Url
    fun getInvoiceNoticeUrl(): String = invoiceNoticeUrl

    @JvmStatic
    fun refresh(){
        // The query is rebuilt first because each URL below interpolates the new value; building
        // them in the other order would keep the old query.
        commonQuery = "?deviceType=2&userId=${AppState.userId}&appFrom=1&token=${AppState.loginStatus}&appVersion=${AppUtils.getVersionName(App.getInstance())}&adCode=${AppState.adcode}"
        carShopUrl = "https://static.bikeapp.example/h5/carShopV7/$commonQuery"
        travelUrl = "https://static.bikeapp.example/h5/traveRegister/index/index.html$commonQuery"
        invoiceNoticeUrl = "https://static.bikeapp.example/h5/app/invoice/notice.html$commonQuery"
        invoiceNotice2Url = "https://static.bikeapp.example/h5/app/invoice/notice2.html$commonQuery"
    }
}
