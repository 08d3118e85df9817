/*
 * Loads the user's coupons one page at a time, and also their card list. Each goes through
 * ApiRequests.request with refresh set to false, returns the Disposable, and passes the response
 * to the caller's callback unchanged.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.CardListResponse
import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

class MyCardsModel(context: Activity) : NetworkRepository(context) {


    private val context: Activity = context;

    fun getCoupons(pageNum: Int, couponType: Int, httpCallback: ResultHolder<CouponsResponse>): Disposable {
        // Coupons come 20 per page, and pageNum and couponType are sent as given.
        val body = mapOf("pageSize" to 20, "pageNum" to pageNum, "couponType" to couponType)

        return ApiRequests.request(activity, ApiPaths.couponListUrl(),
                body, false, httpCallback, CouponsResponse::class.java)
    }

    fun getCardList(type: Int, httpCallback: ResultHolder<CardListResponse>): Disposable {
        // The card list request sends no parameters.
        return ApiRequests.request(activity, ApiPaths.cardListUrl(),
                null, false, httpCallback, CardListResponse::class.java)
    }

}
