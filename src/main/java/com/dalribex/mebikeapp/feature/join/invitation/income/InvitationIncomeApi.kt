/*
 * Builds a paged request for invitation reward records and sends it through ApiRequests.request to
 * the joinGetInvitationRewards path. It returns the Disposable so the request can be cancelled.
 */
package com.dalribex.mebikeapp.feature.join.invitation.income

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinInvitationIncomeResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

class InvitationIncomeApi(private val context: Activity) : NetworkRepository(context) {

    /**
     * Sends pageSize 20 with the given pageNum. The score value is the fragment's type (1 or 2),
     * which reaches here through the presenter.
     */
    fun requestIncomeList(page: Int, score: Int, httpCallback: ResultHolder<JoinInvitationIncomeResponse>): Disposable {
        val params = mutableMapOf<String, Any>()
        params["pageSize"] = 20
        params["pageNum"] = page
        params["score"] = score
        return ApiRequests.request(activity, ApiPaths.ApiUrls.joinGetInvitationRewards, params, false, httpCallback, JoinInvitationIncomeResponse::class.java)
    }

}
