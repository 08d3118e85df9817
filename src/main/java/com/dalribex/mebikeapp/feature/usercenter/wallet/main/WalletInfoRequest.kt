/*
 * Wraps the wallet info POST. It sends the call through ApiRequests, shows a toast for any error
 * or failure, and passes only the inner data of a successful response to the caller's
 * ResultHolder. The returned Disposable lets the caller dispose of the request.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.wollet.WolletInfoResponse
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.ToastUtils

class WalletInfoRequest(context: Activity) : NetworkRepository(context) {

    fun requestWalletInfo(httpCallback: ResultHolder<WolletInfoResponse.DataBean>): io.reactivex.disposables.Disposable =
        ApiRequests.postRequest(
            activity,
            ApiPaths.getBikeSearchMyWallet(),
            null,
            true,
            object : ResultHolder<WolletInfoResponse>() {

                override fun onError(errCode: Int, errMsg: String?) {
                    super.onError(errCode, errMsg)
                    ToastUtils.showToast(activity, errMsg)
                }

                override fun setData(response: WolletInfoResponse?) {
                    super.setData(response)
                    // A null response, or a response without data, is dropped;
                    // httpCallback.setData is then never called.
                    response?.data?.let {
                        httpCallback.setData(it)
                    }
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    super.onFailure(errCode, errMsg)
                    // Failures are routed into onError, so they also show errMsg as a toast.
                    onError(errCode, errMsg)
                }

            },
            WolletInfoResponse::class.java
        )
}
