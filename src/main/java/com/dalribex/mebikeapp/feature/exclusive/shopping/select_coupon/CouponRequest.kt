/*
 * Builds the coupon-list query and sends it through ApiRequests, returning the Disposable to the
 * caller. couponType picks both the endpoint and the parameter map, so the two must stay in step.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

class CouponRequest(activity: Activity) : NetworkRepository(activity) {

    fun requestCoupons(
        sellWayId: Int,
        amount: Double,
        pageNum: Int,
        couponType: Int,
        packageItemIds: String?,
        callback: ResultHolder<CouponsResponse>?
    ): Disposable {
        // Fixed page size; CouponListPresenter only supplies the page number.
        val pageSize = 20
        val params = mutableMapOf<String, Any?>()
        params["sellWayId"] = sellWayId
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        params["couponType"] = couponType
        params["amount"] = amount;
        params["packageItemIds"] = packageItemIds;
        // Same keys as params minus couponType. Example: couponType 3 sends paramsV2 to
        // pmallUserCouponAvaiableListV2; any other value sends params, couponType included, to
        // bikeSelectUserCoupons.
        val paramsV2 = mutableMapOf<String, Any?>()
        paramsV2["sellWayId"] = sellWayId
        paramsV2["pageSize"] = pageSize
        paramsV2["pageNum"] = pageNum
        paramsV2["amount"] = amount;
        paramsV2["packageItemIds"] = packageItemIds;
        val requestUrl = if (couponType == 3) {
            ApiPaths.pmallUserCouponAvaiableListV2
        } else {
            ApiPaths.bikeSelectUserCoupons
        }
        return ApiRequests.request(activity, requestUrl,if(couponType == 3) paramsV2 else params,false, callback, CouponsResponse::class.java)
    }

}
