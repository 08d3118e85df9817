/*
 * Binds each invited friend into a row that shows the mobile number and invite information from
 * the DataBean at that position. When the list is null, nothing is bound.
 */
package com.dalribex.mebikeapp.feature.join.invitation.friend

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinInvitationFriendResponse

class InvitationFriendAdapter(mContext: Context, mData: ArrayList<JoinInvitationFriendResponse.DataBean>) : BaseCommonAdapter<JoinInvitationFriendResponse.DataBean>(mContext, mData, R.layout.item_join_invitation_firend) {

    private val context2 = mContext

    override fun bindItem(holder: BaseViewHolder?, list: MutableList<JoinInvitationFriendResponse.DataBean>?, position: Int) {
        if (list != null) {
            holder?.setText(R.id.phoneNumberTextView, list.get(position).mobile)
            holder?.setText(R.id.introduceTextView, list.get(position).inviteInfo)
        }
    }
}
