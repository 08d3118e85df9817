/*
 * Fetches the join income details through ApiRequests.requestWithProgress and adapts the result
 * for the presenter. The inner holder unwraps the response's data before calling the caller's
 * callback, and on failure shows the error message as a toast.
 */
package com.dalribex.mebikeapp.feature.join.income

import android.app.Activity

import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinIncomeDetailsResponse
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.ToastUtils

import io.reactivex.disposables.Disposable

class JoinIncomeModel(mContext: Activity) : NetworkRepository(mContext) {

    /**
     * 请求收益数据
     */
    fun requestIncomeDetails(callback: ResultHolder<JoinIncomeDetailsResponse.DataBean>?): Disposable {
        return ApiRequests.requestWithProgress(
            activity, ApiPaths.getJoinUserJoinDetail(),
            null,
            object : ResultHolder<JoinIncomeDetailsResponse?>() {
                override fun onError(errorCode2: Int, errorMessage2: String?) {
                    super.onError(errorCode2, errorMessage2)
                    ToastUtils.showLibToast(activity, errorMessage2)
                }

                override fun setData(data: JoinIncomeDetailsResponse?) {
                    super.setData(data)
                    // The elvis return drops the call when the response or its data is null, so
                    // callback is only ever given a non-null DataBean.
                    callback?.setData(data?.data ?: return)
                }

                override fun onResult(errorCode2: Int, errorMessage2: String?) {
                    super.onResult(errorCode2, errorMessage2)
                    // Each onResult report is also run through onError, so it toasts its message
                    // too.
                    onError(errorCode2, errorMessage2)
                }
            },
            JoinIncomeDetailsResponse::class.java
        )
    }

}
