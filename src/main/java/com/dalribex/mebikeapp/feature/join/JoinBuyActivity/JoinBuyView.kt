/*
 * Lists what the payment screen provides its presenter: getters for the current inputs, pay type
 * and order number, plus callbacks to start payment and to show success.
 */
package com.dalribex.mebikeapp.feature.join.JoinBuyActivity

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

interface JoinBuyView: ViewAttachable<JoinBuyPresenter> {
    fun getName(): String
    fun getIdCard():String
    fun getPhone():String

    fun getPayType(): Int

    fun handlePayData(data: PayByOtherResponse.DataBean)

    fun showPaySuccessDialog(url: String)

    fun getOrderNo(): String
}
