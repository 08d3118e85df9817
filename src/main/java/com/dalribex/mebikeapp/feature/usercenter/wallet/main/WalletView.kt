/*
 * Declares what the wallet presenter can do to its screen: set texts and row visibility, start the
 * WeChat flow with fetched parameters, and show the two deposit tips. MyWalletActivity implements
 * it and passes itself to WalletPresenterImpl.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams

interface WalletView : ViewAttachable<WalletPresenter> {

    fun setAmount(amount: String)

    fun setInvoiceVisible(visible: Boolean)

    fun setCashPledgeTitle(title: String?)

    fun setCashDepositVisible(visibility: Int)

    fun setCashPledgeInfo(info: String?)

    fun payWithWechat(params: GetWechatPayServiceParams.DataBean)

    fun updateWechatButton(visible: Boolean, status: Boolean, title: String?, subtitle: String?)

    fun showFaceFreeDepositTip(message: String?)

    fun showDepositTip(message: String?)
}
