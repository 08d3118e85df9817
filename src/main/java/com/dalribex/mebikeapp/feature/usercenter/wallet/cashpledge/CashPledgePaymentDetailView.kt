/*
 * View contract for the payment detail screen. It has one method that receives the loaded detail
 * or null.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.CashPledgePaymentDetailResponse

interface CashPledgePaymentDetailView : ViewAttachable<CashPledgePaymentDetailPresenter> {
    fun showPaymentDetail(data: CashPledgePaymentDetailResponse.DataBean?)
}
