/*
 * Checks that WeChat is installed, copies the seven prepay fields unchanged into a PayReq, and
 * sends it through the API that WXApiHelper keeps for the app id.
 */
package com.dalribex.mebike.wxapi

import com.dalribex.pay.listener.PayResultListener
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 把服务端下发的预支付参数交给微信；结果经 WXPayEntryActivity 回到 payListener
 */
class PayRequestSender(private val payListener: PayResultListener?) {

    fun sendPayRequest(appId: String?, partnerId: String?, prepayId: String?, packageValue: String?,
                       nonceStr: String?, timeStamp: String?, sign: String?) {
        val wxApi = WXApiHelper.initApi(appId)
        // Without WeChat installed, the listener gets an error and no listener is registered with
        // the pay page.
        if (!wxApi.isWXAppInstalled) {
            payListener?.onError("请先安装微信")
            return
        }
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        // The listener is registered before sendReq so it is in place when the response arrives. A
        // null listener here also clears any earlier one.
        WXPayEntryActivity.setCallback(payListener)
        wxApi.sendReq(req)
    }
}
