/*
 * The contract the income presenter uses to push pages of records into the fragment and to read
 * its type filter.
 */
package com.dalribex.mebikeapp.feature.join.invitation.income

import com.dalribex.mebikeapp.data.response.join.JoinInvitationIncomeResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface InvitationIncomeView : OrderActionView<InvitationIncomePresenter> {
    /**
     * If refresh is true, existing rows are replaced. If false, the new rows are appended.
     */
    fun setData(list: ArrayList<JoinInvitationIncomeResponse.DataBean>?, refresh: Boolean)
    /**
     * This is sent as the score parameter on each request.
     */
    val type: Int
}
