/*
 * Requests the friend fragment makes: it calls loadFriends on refresh and onRefresh on load-more.
 */
package com.dalribex.mebikeapp.feature.join.invitation.friend

import com.dalribex.mebikeapp.base.Lifecycle2

interface InvitationFriendPresenter : Lifecycle2 {

    fun onRefresh()

    fun loadFriends()
}
