/*
 * Receives WeChat's pay callback Intents and hands them to the stored IWXAPI. Its onResp call maps
 * the error code to onSuccess2 or onError on the listener PayRequestSender registered, then closes
 * the page.
 */
package com.dalribex.mebike.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalribex.pay.listener.PayResultListener
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付的回调页：PayRequestSender 登记的监听得到结果，随后关闭
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        private var payListener: PayResultListener? = null

        fun setCallback(listener: PayResultListener?) {
            payListener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses api, not initApi, so the page reuses the instance the pay request went out on
        // instead of picking an app id of its own.
        WXApiHelper.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WXApiHelper.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        val listener = payListener
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> listener?.onSuccess2()
                BaseResp.ErrCode.ERR_USER_CANCEL -> listener?.onError("用户取消")
                else -> listener?.onError("支付失败")
            }
        } else {
            // Any response that is not a pay response is reported as a payment failure.
            listener?.onError("支付失败")
        }
        finish()
    }
}
