/*
 * Contract for loading one deposit record's payment detail from its four identifying values.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import com.dalribex.mebikeapp.base.Lifecycle2

interface CashPledgePaymentDetailPresenter : Lifecycle2 {
    fun loadPaymentDetail(orderNo:String,type:Int,remarks:String,depositTime:String)
}
