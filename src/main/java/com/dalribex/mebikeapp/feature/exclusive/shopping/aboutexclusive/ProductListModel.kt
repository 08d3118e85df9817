/*
 * Posts a product-list request for the current area and a caller-supplied entrance, and parses the
 * reply as ListProductBean. The returned RxJava Disposable lets the caller track or dispose of the
 * pending call.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.shopping.ListProductBean
import com.dalribex.mebikeapp.http.HttpUtils

class ProductListModel(activity: Activity) : NetworkRepository(activity) {

    fun requestProducts(entrance: Int, callback: ResultHolder<ListProductBean>?): io.reactivex.disposables.Disposable {
        val params = HashMap<String, Any>()

        // The server-side area code is read at call time, so each request uses the current
        // AppState value.
        params["adCode"] = AppState.adcode
        // The entrance is sent unchanged; ProductListPresenterImpl reads it from the view's
        // getEntrance.
        params["entrance"] = entrance
        return HttpUtils.postRequest(
            activity,
            ApiPaths.ApiUrls.getPmallProdShoppingList(),
            params,
            false,
            callback,
            ListProductBean::class.java
        )
    }
}
