/*
 * Opens a WeChat business view through the Open SDK. It gets an API handle, checks that the client
 * is installed and recent enough, and sends a WXOpenBusinessView request with the caller's type,
 * query and extra info. It then registers the share listener with WXEntryActivity under appId, and
 * reports each failed check through onFailure.
 */
package com.dalribex.mebike.wxapi

import com.dalribex.pay.R
import com.dalribex.pay.listener.ShareResultListener
import com.velnono.base.util.Utils
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.IWXAPI

class WXBusinessViewHelper(private val shareListener: ShareResultListener) {

    fun openBusinessView(appId: String, businessType: String, query: String, extInfo: String) {
        val wxApi = WXApiHelper.initApi("YOUR_WECHAT_APP_ID")
        // No report is needed here because isWxAvailable has already sent the reason to the
        // listener.
        if (!isWxAvailable(wxApi)) {
            return
        }
        val launch = WXOpenBusinessView.Req()
        launch.businessType = businessType
        launch.query = query
        launch.extInfo = extInfo
        wxApi.sendReq(launch)
        WXEntryActivity.setCallback(shareListener, appId)
    }

    fun isWxAvailable(iwxapi: IWXAPI): Boolean {
        if (!iwxapi.isWXAppInstalled) {
            shareListener.onFailure("请先安装微信")
            return false
        }

        // 微信客户端支持的最低 API 版本
        if (iwxapi.wxAppSupportAPI < 620889344) {
            shareListener.onFailure(Utils.getContext().getString(R.string.wx_update_tips))
            return false
        }
        return true
    }
}
