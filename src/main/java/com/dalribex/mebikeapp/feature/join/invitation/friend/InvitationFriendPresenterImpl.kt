/*
 * Loads the invited-friends list page by page for an InvitationFriendView, and the current page
 * number is kept in `page`. onRefresh resets it to 1, and loadFriends moves it forward by one.
 * Both build a ResultHolder whose callbacks pass data, messages or the empty state to the view.
 * When a load-more fails, the callback steps the page back.
 */
package com.dalribex.mebikeapp.feature.join.invitation.friend

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinInvitationFriendResponse
import com.dalribex.mebikeapp.util.CollectionUtils

class InvitationFriendPresenterImpl(private val mContext: Activity, val view: InvitationFriendView) : BasePresenter(mContext), InvitationFriendPresenter {

    private var api: InvitationFriendApi? = InvitationFriendApi(mContext)
    private var page = 1

    private fun loadData(refresh: Boolean) {
        // The page is changed before the request is sent. Example: after page 3, load-more asks
        // for 4, while refresh always asks for 1.
        if (refresh) page = 1 else page++
        val ret = object : ResultHolder<JoinInvitationFriendResponse>() {

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                if (refresh) {
                    view.showOrderMessage(msg)
                } else {
                    // This undoes the increment, so after a failed request for page 4 the next
                    // load-more asks for page 4 again.
                    page--
                    view.showOrderError(msg)
                }
            }

            override fun setData(response: JoinInvitationFriendResponse?) {
                super.setData(response)
                view.showLoading()
                if (refresh) view.hideLoading()
                else view.showRetry()
                response?.let {
                    view.showFriendList(it.data, refresh)
                    // The empty state is shown only when a refresh returns no rows. An empty
                    // load-more page just appends nothing.
                    if (refresh && CollectionUtils.isEmpty(it.data)) {
                        view.showEmpty()
                    }
                }
            }

            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                if (refresh) {
                    view.showOrderMessage(msg)
                } else {
                    // The page rolls back here too, as it does in onError.
                    page--
                    view.showOrderError(msg)
                }
                // refreshOrder runs after every onResult, whether the call was a refresh or a
                // load-more.
                view.refreshOrder()
            }
        }
        // The value from view.getType() is sent as the score parameter. If api is null, no request
        // is made and no callback fires.
        api?.requestFriendList(page, view.getType(), ret)
    }

    override fun loadFriends() {
        loadData(false)
    }

    override fun onRefresh() {
        loadData(true)
    }

}
