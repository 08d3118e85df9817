/*
 * Builds the detail request for one repair order. It puts the ID under "pmallMaintainId" and posts
 * it through HttpUtils to the maintain-detail path, parsing the reply as
 * ShoppingRepailDetailResponse. The result goes to the given callback, and the Disposable is
 * returned to the caller.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths as ApiUrls
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingRepailDetailResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class ShoppingRepairDetailModel(activity: Activity):NetworkRepository(activity){
    fun requestDetail(maintainId:Int,callback: ResultHolder<ShoppingRepailDetailResponse>?):Disposable{
        val params = HashMap<String, Any>()
        params["pmallMaintainId"]=maintainId
        return HttpUtils.postRequest(activity, ApiUrls.getPmallGetMaintain(), params, true, callback, ShoppingRepailDetailResponse::class.java)
    }
}
