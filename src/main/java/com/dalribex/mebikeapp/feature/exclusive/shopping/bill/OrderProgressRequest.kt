/*
 * Fetches the processing history of one shopping order, keyed by its order number.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.bill

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean
import com.dalribex.mebikeapp.http.HttpUtils

class OrderProgressRequest(activity: Activity) : NetworkRepository(activity) {
    /**
     * Posts only orderNo and returns the Disposable for cancelling. The fourth argument is true
     * here, while BillListRequest passes false, so keep that difference if the two requests are
     * merged.
     */
    fun requestProgress(orderNo:String,callback: ResultHolder<ListProcessBean>?): io.reactivex.disposables.Disposable {
        val map = mutableMapOf<String, Any>()
        map["orderNo"] = orderNo
        return HttpUtils.postRequest(activity, ApiPaths.getPmallOrderProcessList(), map, true, callback, ListProcessBean::class.java)
    }
}
