/*
 * Declares the wallet presenter: loading wallet info, exposing the WeChat service status,
 * following up a pending WeChat flow, and one handler for each wallet action.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main

import com.dalribex.mebikeapp.base.Lifecycle2

interface WalletPresenter : Lifecycle2 {

    val wechatPayStatus: Int

    fun cancelPendingRequest()

    fun onCashPledgeClicked()

    fun onMibiDetailsClicked()

    fun onWechatPayClicked()

    fun onCashBonusClicked()

    fun onCashDepositClicked()

    fun loadWalletInfo()
}
