/*
 * Contract between the income presenter and its screen: each setter takes one field of the income
 * details, and showNoData and showCanWithdrawViews switch between the two withdrawal layouts.
 * Attachment to a JoinIncomePresenter comes from ViewAttachable.
 */
package com.dalribex.mebikeapp.feature.join.income

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.join.JoinIncomeDetailsResponse

interface JoinIncomeView : ViewAttachable<JoinIncomePresenter> {
    fun setIncomeAmount(value: Number?)
    fun setConversionRatio(value: Double,info:String?)
    fun setInvitationAmount(value: Double?)
    fun setInviteFriendCount(value: Int?)
    fun setWithdrawAmount(value: String?)
    fun setYesterdayIncome(value: String?)
    fun setContractInfo(value: String?)
    fun showNoData()
    fun showCanWithdrawViews()
    fun setAmount(value: Double)
    fun setCanWithdrawAmount(value: String?)
    fun setCarNumList(carNumList: ArrayList<JoinIncomeDetailsResponse.DataBean.CarNumBean>?)
    fun setInviteUserInfo(value: String?)
    fun setConversionCoin(value:String?)
}
