/*
 * Receives WeChat's callback Intents and passes them to the shared IWXAPI, which calls onResp on
 * this page. onResp maps the response type and error code to success or a failure text for the
 * listener, then closes the page. The listener and app id live in the companion, so every instance
 * of the page shares them.
 */
package com.dalribex.mebike.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalribex.pay.listener.ShareResultListener
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信分享和业务视图（支付分）的回调页：结果交给 setCallback 登记的监听，随后关闭
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        private var shareListener: ShareResultListener? = null
        /**
         * This is null until setCallback runs, and initApi then falls back to the id WXApiHelper
         * last registered.
         */
        private var appId: String? = null

        /** 发出分享或业务视图请求的一方登记结果监听 */
        @JvmStatic
        fun setCallback(listener: ShareResultListener, appId: String) {
            shareListener = listener
            this.appId = appId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXApiHelper.initApi(appId).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the Intent just handled.
        setIntent(intent)
        WXApiHelper.initApi(appId).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        val listener = shareListener
        // Business-view responses and all other responses get separate failure texts. Only the
        // share branch reports a denied authorisation on its own.
        if (resp.type == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> listener?.onSuccess()
                BaseResp.ErrCode.ERR_USER_CANCEL -> listener?.onFailure("用户取消")
                else -> listener?.onFailure("开启支付分失败，请重试")
            }
        } else {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> listener?.onSuccess()
                BaseResp.ErrCode.ERR_USER_CANCEL -> listener?.onFailure("用户取消")
                BaseResp.ErrCode.ERR_AUTH_DENIED -> listener?.onFailure("分享被拒绝")
                else -> listener?.onFailure("分享失败")
            }
        }
        // The page closes after every response, whatever the outcome.
        finish()
    }
}
