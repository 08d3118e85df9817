/*
 * Wraps the three product requests of the selection screen. Each method builds a parameter map
 * holding productId and hands it, together with the activity, callback and response class, to
 * ApiRequests.request. Each returns the Disposable so the caller can cancel the request, and
 * results reach the caller only through the ResultHolder.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.main.CarMallSelectColorResponse
import com.dalribex.mebikeapp.data.response.main.CarMallSelectIUseTypeResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

class CarMallSelectApi(activity: Activity) : NetworkRepository(activity) {

    /**
     * 商品详情
     */
    fun requestColors(type: Int, productId: Int, httpCallback: ResultHolder<CarMallSelectColorResponse>): Disposable {
        val paramsWithToken = hashMapOf<String, Any>(
                "productId" to productId
        )
        // Type 3, the rental variant, goes to the V2 product-info path; every other type uses
        // pmallLoveCarProdInfo.
        return ApiRequests.request(activity, if(type == 3) ApiPaths.pmallLoveCarProdInfoV2 else ApiPaths.pmallLoveCarProdInfo,
                paramsWithToken, false, httpCallback, CarMallSelectColorResponse::class.java
        )
    }

    fun requestUseTypes(productId: Int, httpCallback: ResultHolder<CarMallSelectIUseTypeResponse>): Disposable {
        // Besides productId, this request always sends "type" as 2.
        val paramsWithToken = hashMapOf<String, Any>(
                "type" to 2,
                "productId" to productId
        )
        return ApiRequests.request(activity, ApiPaths.pmallSellwayList,
                paramsWithToken, false, httpCallback,CarMallSelectIUseTypeResponse::class.java
        )
    }

    fun requestRentTypes(productId: Int, httpCallback: ResultHolder<CarMallSelectIUseTypeResponse>): Disposable {
        val paramsWithToken = hashMapOf<String, Any>(
                "productId" to productId
        )
        // Rent types are parsed into the same response class as use types.
        return ApiRequests.request(activity, ApiPaths.pmallRentTypeList,
                paramsWithToken, false, httpCallback,CarMallSelectIUseTypeResponse::class.java
        )
    }
}
