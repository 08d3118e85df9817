/*
 * Fetches the bike mall listing with a POST to the path from
 * ApiPaths.ApiUrls.getBikeGetAllFakeBike(). The response is parsed into CarMallResponse and passed
 * to the caller's ResultHolder.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.main.CarMallResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class CarMallModel(mContext: Activity) : NetworkRepository(mContext) {

    /**
     * The returned RxJava Disposable lets the caller cancel the request.
     */
    fun requestCarMall(page: Int, httpCallback: ResultHolder<CarMallResponse>): Disposable {
        return HttpUtils.postRequest(activity, ApiPaths.ApiUrls.getBikeGetAllFakeBike(), null, false,
                httpCallback, CarMallResponse::class.java)
    }
}
