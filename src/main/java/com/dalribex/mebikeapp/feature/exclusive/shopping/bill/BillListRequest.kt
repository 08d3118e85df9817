/*
 * Fetches one page of the user's shopping orders for the bill list.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.bill

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.shopping.MineOrderBean
import com.dalribex.mebikeapp.http.HttpUtils

class BillListRequest(activity: Activity) : NetworkRepository(activity) {
    /**
     * Sends currentPage as given and a fixed pageSize of 20 with every page. The returned
     * Disposable lets the caller cancel the request.
     */
    fun requestBills(page: Int,callback: ResultHolder<MineOrderBean>?): io.reactivex.disposables.Disposable {
        val map = mutableMapOf<String, Any>()
        map["currentPage"] = page
        map["pageSize"] = 20
        return HttpUtils.postRequest(activity, ApiPaths.getPmallOrderListV3(), map, false, callback, MineOrderBean::class.java)
    }
}
