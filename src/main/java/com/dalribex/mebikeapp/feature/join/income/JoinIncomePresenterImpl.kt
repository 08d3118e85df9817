/*
 * Loads income details through JoinIncomeModel, pushes each field into the JoinIncomeView, and
 * then keeps the join page's title and URL for openJoinPage. It registers itself with the view
 * during construction.
 */
package com.dalribex.mebikeapp.feature.join.income

import android.app.Activity

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinIncomeDetailsResponse
import com.dalribex.mebikeapp.util.ActivityNavigator

class JoinIncomePresenterImpl(
    mContext: Activity,
    view: JoinIncomeView?
) : BasePresenter(mContext), JoinIncomePresenter {
    private val activity = mContext
    val view = view

    /**
     * Initializers run in textual order, so attachView is called before model, joinUrl and
     * joinTitle are set; anything the view does inside attachView sees model uninitialized.
     */
    init {
        view?.attachView(this)
    }

    private val model: JoinIncomeModel = JoinIncomeModel(activity)
    private var joinUrl: String? = null
    private var joinTitle: String? = null

    fun loadIncomeDetails() {
        model.requestIncomeDetails(object : ResultHolder<JoinIncomeDetailsResponse.DataBean>() {
            override fun setData(data: JoinIncomeDetailsResponse.DataBean) {
                super.setData(data)
                view?.setAmount(data.amount)
                view?.setCanWithdrawAmount(data.amountStr)
                view?.setCarNumList(data.carNum)
                view?.setWithdrawAmount(data.drawAmountStr)
                view?.setIncomeAmount(data.totalAmount)
                view?.setYesterdayIncome(data.yesterdayProfitStr)
                view?.setInviteFriendCount(data.inviteUserNum)
                view?.setInvitationAmount(data.rewardAmount)
                view?.setInviteUserInfo(data.inviteUserInfo)
                view?.setContractInfo(data.contractInfo)
                view?.setConversionCoin(data.conversionCoinStr)
                // No-data is chosen only when both totals are exactly 0.0; e.g. totalAmount 0.0
                // with rewardAmount 5.0 still shows the withdraw views. The ratio is set after
                // showCanWithdrawViews so that hiding the pop at ratio 1.0 sticks.
                if (data.totalAmount == 0.0 && data.rewardAmount == 0.0) {
                    view?.showNoData()
                } else {
                    view?.showCanWithdrawViews()
                    view?.setConversionRatio(data.conversionRatio,data.conversionRatioStr)
                }
                joinUrl = data.joinUrl
                joinTitle = data.joinTitle

            }

        })
    }

    /**
     * Uses the title and URL from the last successful load; both are null until one completes.
     */
    fun openJoinPage(){
        ActivityNavigator.openWebPage(activity, joinTitle, joinUrl)
    }
}
