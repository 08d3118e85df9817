/*
 * Sends the relative-list request for one tab. It posts a parameter map through HttpUtils to the
 * relative-list endpoint and returns the Disposable for that request. The parsed
 * RelativeListResponse, or any error, is delivered to the ResultHolder that the caller passes in.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.relative.RelativeListResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class RelativeListModel(activity: Activity) : NetworkRepository(activity) {


    fun requestRelativeList(type: Int, httpCallback: ResultHolder<RelativeListResponse>): Disposable {
        // The map carries only the type, which is 0 or 1 as set on each fragment by the activity.
        val paramsMap = hashMapOf<String, Any>("type" to type)


        return HttpUtils.postRequest(activity, ApiPaths.ApiUrls.relativeListUrl(), paramsMap, false,
                httpCallback, RelativeListResponse::class.java)
    }

}
