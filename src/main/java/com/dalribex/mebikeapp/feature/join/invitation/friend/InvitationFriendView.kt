/*
 * Contract the friend fragment implements. showFriendList receives a page that may be null, plus a
 * flag saying whether it replaces the list. getType returns the invitation type read from the
 * fragment's arguments.
 */
package com.dalribex.mebikeapp.feature.join.invitation.friend

import com.dalribex.mebikeapp.data.response.join.JoinInvitationFriendResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface InvitationFriendView : OrderActionView<InvitationFriendPresenter> {
    fun showFriendList(list: ArrayList<JoinInvitationFriendResponse.DataBean>?, isRefresh: Boolean)

    fun getType(): Int
}
