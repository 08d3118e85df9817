/*
 * Builds the request for one page of the deposit change list and sends it through ApiRequests. The
 * response is parsed into CashPledgeDetailResponse and passed to the given callback.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.CashPledgeDetailResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

/**
 * 功 能:保证金明细仓库类
 */
class CashPledgeDetailRepository(activity: Activity) : NetworkRepository(activity) {
    fun fetchDepositList(
            pageNum: Int,
            httpCallback: ResultHolder<CashPledgeDetailResponse>
    ): Disposable {
        val map = HashMap<String, Any>()
        // The page number is passed through unchanged; the presenter starts counting at 1.
        map["pageNum"] = pageNum
        // The page size is fixed at 20, so the server returns at most 20 rows per call.
        map["pageSize"] = 20
        return ApiRequests.request(activity, ApiPaths.depositListUrl, map,  false, httpCallback, CashPledgeDetailResponse::class.java)
    }
}
