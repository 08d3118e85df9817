/*
 * Receives WeChat SDK callbacks. On creation and on each new intent, it hands the intent to the
 * API from WXApiHelper.initApi(appId), which calls back onResp. onResp turns the response into a
 * success or failure message for the static ShareResultListener and then finishes the activity.
 * Responses of type 26 log their business-view details and report only cancellation or error,
 * never success. Other types report success, cancellation, auth denial or a generic share failure.
 */
package com.dalribex.hoursebike.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalribex.mebike.wxapi.WXApiHelper;
import com.dalribex.pay.listener.ShareResultListener;
import com.velnono.base.util.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Both fields are static and shared by every instance; payCallback is read in onResp and may
     * be null.
     */
    private static ShareResultListener payCallback;
    /**
     * Read on every onCreate and onNewIntent to obtain the API that dispatches the incoming
     * intent.
     */
    private static String appId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //如果没回调onResp，八成是这句没有写
        WXApiHelper.initApi(appId).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, because a reused activity
        // otherwise keeps returning the intent it was started with.
        setIntent(intent);
        WXApiHelper.initApi(appId).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
    @Override
    public void onResp(BaseResp baseResp) {
        // 26: response of an opened business view
        if (baseResp.getType() == 26) {
            // Like the else branch, this branch checks payCallback for null before calling it.
            WXOpenBusinessView.Resp mResp = (WXOpenBusinessView.Resp) baseResp;
            String msg = String.format("nextMsg=%s" +
                    "nerrStr=%s" +
                    "nbusinessType=%s", mResp.extMsg, mResp.errStr, mResp.businessType);
            LogUtil.d(WXEntryActivity.class.getSimpleName(), msg);
            // ERR_OK reports nothing to the listener here, but the activity still finishes below.
            switch (mResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (payCallback != null) {
                        payCallback.onFailure("用户取消");
                    }
                    break;
                default:
                    if (payCallback != null) {
                        payCallback.onFailure("开启支付失败，请重试");
                    }
                    break;
            }
            finish();
        } else {
            // Each error code other than OK, cancel and auth denied falls through to the final
            // branch and gets the generic failure message.
            int errCode = baseResp.errCode;
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                if (payCallback != null) {
                    payCallback.onSuccess();
                }
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                if (payCallback != null) {
                    payCallback.onFailure("用户取消");
                }
            } else if (errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                if (payCallback != null) {
                    payCallback.onFailure("分享被拒绝");
                }
            } else {
                if (payCallback != null) {
                    payCallback.onFailure("分享失败");
                }
            }
            // Both branches finish, so the activity lives only as long as one response.
            finish();
        }
    }
}
