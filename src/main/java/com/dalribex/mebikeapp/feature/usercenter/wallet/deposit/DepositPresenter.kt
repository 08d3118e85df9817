/*
 * Actions the deposit screen asks of its presenter: loading options, starting a paid deposit or
 * payment-score flow, and following up after the screen resumes.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import com.dalribex.mebikeapp.base.Lifecycle2

interface DepositPresenter : Lifecycle2 {
    /**
     * 分别调用微信或者支付宝支付
     */
    fun payByOther()

    /**
     * 加载充值押金页面的数据
     */
    fun loadDepositOptions()

    /**
     * 取消当前订单
     */
    fun cancelPendingOrder()

    /**
     * 查询支付分结果
     */
    fun checkPayScoreState()

    /**
     * 查询微信支付参数
     */
    fun loadWechatPayParams()
}
