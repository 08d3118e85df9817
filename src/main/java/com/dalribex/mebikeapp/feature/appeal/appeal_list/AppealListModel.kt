/*
 * Posts a request for one page of appeals, always asking for 20 rows, and passes the parsed
 * AppealListResponse to the caller's ResultHolder. The returned Disposable comes straight from
 * HttpUtils.postRequest.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_list

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.appeal.AppealListResponse
import com.dalribex.mebikeapp.http.HttpUtils
import io.reactivex.disposables.Disposable

class AppealListModel(activity: Activity) : NetworkRepository(activity) {

    fun requestAppealList(pageNum: Int, httpCallback: ResultHolder<AppealListResponse>): Disposable {
        val params = hashMapOf<String, Any>(
                "pageNum" to pageNum,
                "pageSize" to 20
        )

        return HttpUtils.postRequest(activity, ApiPaths.ApiUrls.getBikeOrderAppealList(), params, false, httpCallback,
                AppealListResponse::class.java)
    }
}
