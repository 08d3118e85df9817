/*
 * View contract for the deposit list. It adds a method that either replaces the rows or appends to
 * them.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.CashPledgeDetailResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface CashPledgeDetailView : OrderActionView<CashPledgeDetailPresenter> {
    fun showDepositList(depositList: ArrayList<CashPledgeDetailResponse.DataBean.DepositListBean>, isRefresh: Boolean)
}
