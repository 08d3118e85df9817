/*
 * Activity that the WeChat SDK opens to deliver responses. onCreate and onNewIntent pass the
 * intent to an IWXAPI from WXApiHelper.initApi(appId), which calls back into onResp. Responses of
 * type 26 (business view) and all other responses are mapped to ShareResultListener calls in
 * separate switches. Both paths call finish(). appId and shareListener are static, so every
 * instance shares them.
 */
package com.dalribex.personal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalribex.mebike.wxapi.WXApiHelper;
import com.dalribex.pay.listener.ShareResultListener;
import com.velnono.base.util.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String appId;
    private static ShareResultListener shareListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXApiHelper.initApi(appId);
        // Passing this as the handler makes the SDK call onReq or onResp for the intent that
        // started the activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent() return the new intent when an existing instance is
        // reused.
        setIntent(intent);
        WXApiHelper.initApi(appId).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // 26: 打开微信业务视图（支付分）的回调
        if (baseResp.getType() == 26) {

            // The cast relies on type 26 responses being WXOpenBusinessView.Resp objects.
            WXOpenBusinessView.Resp launchMiniProgramResp = (WXOpenBusinessView.Resp) baseResp;

            String no = String.format("nextMsg=%snerrStr=%snbusinessType=%s", launchMiniProgramResp.extMsg,
                    launchMiniProgramResp.errStr, launchMiniProgramResp.businessType);

            LogUtil.log(com.belrabex.travel.client.wxapi.WXEntryActivity.class.getSimpleName(), no);

            switch (baseResp.errCode) {

                // A successful business-view response produces no listener call; only cancel and
                // other errors are reported.
                case BaseResp.ErrCode.ERR_OK:

                    // 成功时不回调

                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:

                    if (shareListener != null) {
                        shareListener.onFailure("用户取消");
                    }

                    break;

                default:
                    if (shareListener != null) {

                        shareListener.onFailure("开启支付分失败，请重试");
                    }
                    break;
            }

            finish();

            // The early return keeps business-view responses out of the share switch below, so
            // they never trigger onSuccess.
            return;
        }

        switch (baseResp.errCode) {

            case BaseResp.ErrCode.ERR_OK:

                if (shareListener != null) {
                    shareListener.onSuccess();
                }

                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:

                if (shareListener != null) {
                    shareListener.onFailure("用户取消");
                }

                break;

            // Authorization denial gets its own message, while any other nonzero code falls to the
            // generic failure.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:

                if (shareListener != null) {
                    shareListener.onFailure("分享被拒绝");
                }

                break;

            default:

                if (shareListener != null) {
                    shareListener.onFailure("分享失败");
                }

                break;
        }

        finish();
    }
}
