/*
 * Builds the three relative-account requests, each a POST of a parameter map to its ApiPaths
 * endpoint through HttpUtils. The response is parsed into the given class and handed to the
 * callback, and the returned Disposable lets the caller cancel the request.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.center.relative.RelativeDetailResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class RelativeDetailModel : NetworkRepository {

    constructor(activity: Activity) : super(activity)

    /**
     * Sends both the new remark and the account id, so the server can tell which account to
     * rename.
     */
    fun updateRemark(id: Int, remark: String, httpCallback: ResultHolder<BaseResponse>) : Disposable {
        val params: HashMap<String, Any> = HashMap()
        params["remark"] = remark
        params["id"] = id

        return HttpUtils.postRequest(
            activity, ApiPaths.bikeFamilyCardUpdateRemark,
            params, true,
            httpCallback, BaseResponse::class.java
        )
    }

    /**
     * Only the id is sent; the reply is parsed as RelativeDetailResponse for the detail screen.
     */
    fun fetchDetail(id: Int, httpCallback: ResultHolder<RelativeDetailResponse>) : Disposable {
        val params: HashMap<String, Any> = HashMap()
        params["id"] = id
        return HttpUtils.postRequest(
            activity, ApiPaths.bikeFamilyCardInfo,
            params, true,
            httpCallback, RelativeDetailResponse::class.java
        )
    }

    /**
     * Only the id is sent; success is reported as a plain BaseResponse.
     */
    fun unbindRelative(id: Int, httpCallback: ResultHolder<BaseResponse>) : Disposable {
        val params: HashMap<String, Any> = HashMap()
        params["id"] = id
        return HttpUtils.postRequest(
            activity, ApiPaths.bikeFamilyCardUnbound,
            params, true,
            httpCallback, BaseResponse::class.java
        )
    }

}
