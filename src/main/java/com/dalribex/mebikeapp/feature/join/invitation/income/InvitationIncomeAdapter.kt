/*
 * Binds one invitation-income record to each row of item_join_invitation_income, filling in its
 * time, its amount with a leading "+", and its info text.
 */
package com.dalribex.mebikeapp.feature.join.invitation.income

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinInvitationIncomeResponse

class InvitationIncomeAdapter(private val mContext: Context, mData: ArrayList<JoinInvitationIncomeResponse.DataBean>) : BaseRecyclerAdapter<JoinInvitationIncomeResponse.DataBean>(mContext, mData, R.layout.item_join_invitation_income) {
    override fun bindItem(holder: BaseViewHolder?, list: List<JoinInvitationIncomeResponse.DataBean>?, position: Int) {
        // A null list leaves the row unbound. The position is used to index the list directly.
        list?.let {
            holder?.setText(R.id.dateTextView, it[position].rewardTime)
            // The string concatenation works for any amount type, so an amount of 5 is shown as
            // "+5".
            holder?.setText(R.id.incomeAmountTextView, "+" + it[position].rewardAmount)
            holder?.setText(R.id.introduceTextView, it[position].rewardInfo)
        }
    }
}
