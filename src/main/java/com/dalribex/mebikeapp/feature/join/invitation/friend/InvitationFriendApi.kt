/*
 * Builds a paged request for the list of invited users and sends it through ApiRequests.request to
 * the joinGetInvitationUsers path. It returns the Disposable so the caller can cancel the call.
 */
package com.dalribex.mebikeapp.feature.join.invitation.friend

import android.app.Activity
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinInvitationFriendResponse
import com.dalribex.mebikeapp.http.ApiRequests
import io.reactivex.disposables.Disposable

class InvitationFriendApi(private val context: Activity) : NetworkRepository(context) {

    /**
     * The page size is fixed at 20, so pageNum 3 asks for rows 41–60. The score argument goes out
     * unchanged under the "score" key, and results arrive through httpCallback.
     */
    fun requestFriendList(page: Int, score: Int, httpCallback: ResultHolder<JoinInvitationFriendResponse>): Disposable {
        val params = mutableMapOf<String, Any>()
        params["pageSize"] = 20
        params["pageNum"] = page
        params["score"] = score
        return ApiRequests.request(activity, ApiPaths.ApiUrls.joinGetInvitationUsers, params, false, httpCallback, JoinInvitationFriendResponse::class.java)
    }
}
