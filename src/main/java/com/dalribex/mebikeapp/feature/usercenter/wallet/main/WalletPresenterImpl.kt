/*
 * Keeps the wallet state behind the wallet screen. loadWalletInfo fetches it, caches the deposit,
 * guarantee, bonus and WeChat fields, and pushes display values to the WalletView. The click
 * handlers read only those cached fields, so until the first load completes they see zeros and
 * empty strings. The WeChat path has two steps: onWechatPayClicked fetches pay parameters and may
 * mark a flow as pending, and cancelPendingRequest, called from the view's onResume, follows it up
 * once.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main

import android.app.Activity
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.AppFlags
import com.dalribex.mebikeapp.area.category.PageType
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.data.response.center.wollet.WolletInfoResponse
import com.dalribex.mebikeapp.util.ActivityNavigator

class WalletPresenterImpl(context: Activity,
                          val walletView: WalletView) : BasePresenter(context), WalletPresenter {

    private var coinExplainUrl: String? = null
    private var profileAmount: Double = 0.toDouble()
    private var guaranteeStatus: Int = 0
    private var withdrawApplicationId: Int = 0
    private var refundGuaranteeStatus: Int = 0
    private var payScoreFlag: Int = 0
    private var bonusAmount: Double = 0.toDouble()
    private var guaranteeAmount: Double = 0.toDouble()
    private var depositAmountText: String = ""
    private var guaranteeShowFlag: Int = 0

    /**
     * Read only by onCashPledgeClicked. Values 1 and 2 select its branches; any other value,
     * including the initial 0, makes that click do nothing.
     */
    private var depositStatus = 0
    private var faceNoDeposit = 0
    private var unDepositCardStatus = 0
    private var depositAmount: Double? = 0.0
    private var description: String? = ""
    private var depositStatusPicture = ""
    private val walletInfoRequest = WalletInfoRequest(context)

    private var wxPayScoreStatus = 0
    private var wxPayScoreText: String? = null
    /**
     * Set when pay parameters arrive while wxPayScoreStatus is 0, and cleared by
     * cancelPendingRequest, so the follow-up runs once for each such click.
     */
    private var hasPendingWechatPay: Boolean = false

    private var wxPayScoreCityOpenFlag = 0

    override val wechatPayStatus: Int
        get() = wxPayScoreStatus

    override fun cancelPendingRequest() {

        // The flag is cleared before the request, so a later onResume does not send the request
        // again.
        if(!hasPendingWechatPay) return
        hasPendingWechatPay = false


        walletInfoRequest.fetchPayScoreState(false, null)
    }

    override fun onWechatPayClicked() {

        walletInfoRequest.getWechatPayParams(
            PageType.WALLET_PAGE_TYPE.code,
            object: ResultHolder<GetWechatPayServiceParams.DataBean>() {
                override fun setData(data: GetWechatPayServiceParams.DataBean) {
                    super.setData(data)

                    // Only a click made while the status is 0 marks the flow as pending. With
                    // status 1, the activity has already asked the user to confirm before calling
                    // here.
                    if(wxPayScoreStatus == 0){
                        hasPendingWechatPay = true
                    }


                    walletView.payWithWechat(data)
                }
            }
        )
    }

    /**
     * Example: depositStatus 1 with unDepositCardStatus 0, wxPayScoreStatus 1 and
     * wxPayScoreCityOpenFlag 1 shows the deposit tip. With the city flag at 0 and faceNoDeposit at
     * 0, it opens deposit selection instead.
     */
    override fun onCashPledgeClicked() {
        when (depositStatus) {
            1 -> {
                when {
                    // Branch order matters: when both the card flag and the face flag are 1, the
                    // plain deposit tip wins over the face tip.
                    unDepositCardStatus == 1 || (wxPayScoreStatus == 1 && wxPayScoreCityOpenFlag == 1) -> {
                        walletView.showDepositTip(this.description)
                    }
                    this.faceNoDeposit == 1 ->{
                        walletView.showFaceFreeDepositTip(this.description)
                    }
                     else -> {
                        AppFlags.initialValue = 2
                        ActivityNavigator.openDepositSelectDefault(this.getActivity())
                    }
                }
            }
            2 -> {
                // Every branch opens the return-cash screen; only the third argument differs. It
                // is 2 when the card flag, the face flag, or WeChat status together with the city
                // flag is 1, and 1 otherwise; for example, wxPayScoreStatus 1 with city flag 0
                // gives 1. The amount is sent as text, so a null depositAmount arrives as "null".
                when {
                    unDepositCardStatus == 1 -> {
                        ActivityNavigator.openReturnCash(this.getActivity(), this.depositAmount.toString(), 2, depositStatusPicture)
                    }

                    faceNoDeposit == 1 -> {
                        ActivityNavigator.openReturnCash(this.getActivity(), this.depositAmount.toString(), 2, depositStatusPicture)
                    }

                    wxPayScoreStatus == 1 -> {
                        if(wxPayScoreCityOpenFlag == 1) {
                            ActivityNavigator.openReturnCash(this.getActivity(), this.depositAmount.toString(), 2, depositStatusPicture)
                        } else {
                            ActivityNavigator.openReturnCash(this.getActivity(), this.depositAmount.toString(), 1, depositStatusPicture)
                        }
                    }
                    else -> {
                        ActivityNavigator.openReturnCash(this.getActivity(), this.depositAmount.toString(), 1, depositStatusPicture)
                    }
                }
                //退押金
            }
        }
    }

    override fun onMibiDetailsClicked() {
        // Uses the URL cached by the last load, which is null until a load has completed.
        ActivityNavigator.openWebPage(this.getActivity(), this.getActivity().resources.getString(R.string.text_mibi_details), coinExplainUrl)
    }


    override fun loadWalletInfo() {
        addDisposable(walletInfoRequest.requestWalletInfo(object : ResultHolder<WolletInfoResponse.DataBean>() {

            override fun setData(data: WolletInfoResponse.DataBean) {
                super.setData(data)

                walletView.setAmount(data.miCoinAmount.toString())

                coinExplainUrl = data.coinExplainUrl

                profileAmount = data.profileAmount

                guaranteeStatus = data.guaranteeStatus

                withdrawApplicationId = data.withdrawApplicationId

                refundGuaranteeStatus = data.refundGuaranteeStatus

                payScoreFlag = data.conversionFlag
                bonusAmount = data.conversion
                guaranteeAmount = data.guaranteeAmount.toDouble()

                depositAmountText = data.depositAmountText

                guaranteeShowFlag = data.guaranteeShowFlag

                depositStatus = data.depositStatusRM
                faceNoDeposit = data.faceNoDepositRM
                unDepositCardStatus = data.unDepoistCardStatusRM
                depositAmount = data.depositAmount
                description = data.descrptionRM
                // depositStatusPicture and wxPayScoreText keep their previous values when the
                // response omits them. description and depositAmount are overwritten even with
                // null.
                data.depositStatusPicture?.let {
                    depositStatusPicture = it
                }
                // 押金标签
                data.depositAmountStr?.let {
                    // Cached in AppState, where MyWalletActivity reads it for the deposit row
                    // title when it is created.
                    AppState.depositLabel = it
                }

                wxPayScoreCityOpenFlag = data.wxPayScoreCityOpenFlag

                walletView.setCashPledgeTitle(depositAmountText)

                if (guaranteeShowFlag == 1) {
                    walletView.setCashDepositVisible(View.VISIBLE)
                } else {
                    walletView.setCashDepositVisible(View.GONE)
                }

                // Read later by wechatPayStatus, onWechatPayClicked and onCashPledgeClicked.
                wxPayScoreStatus = data.wxPayScoreStatus
                data.wxPayScoreText?.let {
                    wxPayScoreText = it
                }

                // The button shows when wxPayScoreShowFlag is 1 and uses green info text when
                // wxPayScoreStatus is 1. Its text comes straight from the response, not from the
                // cached wxPayScoreText.
                walletView.updateWechatButton(data.wxPayScoreShowFlag == 1, data.wxPayScoreStatus == 1, data.wxPayScoreText, data.wxPayScoreNote)

                // Any nonzero invoiceOpenFlag shows the invoice row.
                walletView.setInvoiceVisible(data.invoiceOpenFlag != 0)

                walletView.setCashPledgeInfo(data.depositNoteRM)
            }
        }))
    }

    override fun onCashBonusClicked() {
        // Passes the profile amount with 2, plus the conversion flag and amount.
        // withdrawApplicationId is sent as text, for example "0" before any load.
        ActivityNavigator.openWithdrawDepositWithConversion(getActivity(),
            profileAmount,
            2,
            guaranteeStatus,
            withdrawApplicationId.toString(),
            refundGuaranteeStatus,
            payScoreFlag,
            bonusAmount)
    }

    override fun onCashDepositClicked() {
        // Sends the same status fields as the bonus path, but with guaranteeAmount, 1, and no
        // conversion values.
        ActivityNavigator.openWithdrawDeposit(this.getActivity(),
            guaranteeAmount,
            1,
            guaranteeStatus,
            withdrawApplicationId.toString(),
            refundGuaranteeStatus)
    }
}
