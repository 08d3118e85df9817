/*
 * Fetches the fresh-news page data with a POST to bikeGetAllFakeNews and unwraps the FindResponse
 * envelope for the caller. Errors are toasted here and then forwarded, so the caller only has to
 * update its own state. The returned Disposable is the caller's handle on the request.
 */
package com.dalribex.mebikeapp.feature.personal.main.find

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.personal_main.FindResponse
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.disposables.Disposable

class FindDataModel(context: Activity) : NetworkRepository(context) {
    /**
     * 获取新鲜事
     */
    fun requestFindData(httpCallback: ResultHolder<FindResponse.DataBean>): Disposable {
        return HttpUtils.postRequest(activity, ApiPaths.bikeGetAllFakeNews, null, false,
            object : ResultHolder<FindResponse>() {
                override fun onError(errorCode: Int, msg: String?) {
                    super.onError(errorCode, msg)
                    ToastUtils.showLibToast(activity, msg)
                    httpCallback.onError(errorCode, msg)
                }

                // A status result reaching onResult is treated as a failure. It goes through
                // onError, so it is toasted and forwarded like any other error.
                override fun onResult(statusCode: Int, msg: String?) {
                    super.onResult(statusCode, msg)
                    onError(statusCode, msg)
                }

                override fun setData(data: FindResponse) {
                    super.setData(data)
                    httpCallback.setData(data.data)
                }
            }, FindResponse::class.java)
    }
}
