/*
 * Posts a request for the goods configuration of one product, tagged with the current area code.
 * The response is parsed into BikeConfigBean for the callback.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutbikeconfig

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.shopping.BikeConfigBean
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class BikeConfigModel(activity: Activity) : NetworkRepository(activity) {
    /*
    * 获取商品配置*/
    fun requestBikeConfig(productId:String, callback : ResultHolder<BikeConfigBean>?):Disposable{
        var parameter = HashMap<String,Any>()
        parameter.run {
            put("adCode", AppState.adcode)
            put("productId", productId)
        }
        // The returned Disposable lets the caller cancel the request.
        return HttpUtils.postRequest(activity, ApiPaths.ApiUrls.getPmallListGoods(),parameter,true,
                callback, BikeConfigBean::class.java)
    }
}
