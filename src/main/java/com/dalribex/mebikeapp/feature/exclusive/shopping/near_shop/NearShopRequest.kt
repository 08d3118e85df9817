/*
 * Sends the user's latitude and longitude to the nearby-store endpoint with a progress indicator.
 * It passes only the stores list of the parsed NearShopResponse to the caller's callback, and
 * shows errors as a toast.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.exclusive.NearShopResponse
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * 附近门店Repository,负责请求数据
 */
class NearShopRequest(mContext: Activity) : NetworkRepository(mContext) {
    /**
     * 加载门店数据
     * @param httpCallback 回调
     */
    fun requestStores(httpCallback: ResultHolder<ArrayList<NearShopResponse.DataBean.StoresBean>>): Disposable {
        val params = LinkedHashMap<String, Any>()
        // locationConfig must be non-null here; NearShopPresenterImpl checks this before calling.
        params["latitude"] = AppState.locationConfig.latLng.latitude
        params["longitude"] = AppState.locationConfig.latLng.longitude
        return ApiRequests.requestWithProgress(activity, ApiPaths.pmallGetNearStore, params,
            object : ResultHolder<NearShopResponse>() {
                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    ToastUtils.showLibToast(activity, msg)
                }

                override fun setData(response: NearShopResponse?) {
                    super.setData(response)
                    // If the response, its data or its stores list is null, the caller's setData
                    // is never called, so the markers already shown stay.
                    if (response != null){
                        response.data?.let {
                            if (it.stores != null){
                                httpCallback.setData(it.stores)
                            }
                        }
                    }
                }

                override fun onResult(code: Int, msg: String?) {
                    super.onResult(code, msg)
                    // Every onResult is also passed to onError, so its message is shown as a toast
                    // too.
                    onError(code,msg)
                }
            }, NearShopResponse::class.java)
    }
}
