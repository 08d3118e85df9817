/*
 * Activity that receives WeChat pay results and reports them to a static PayResultListener.
 * errCode 0 maps to onSuccess2(), -2 maps to a cancel message, and any other code maps to a
 * generic failure. A response that is not a pay response is also reported as a failure. The
 * activity finishes after each response.
 */
package com.dalribex.personal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalribex.mebike.wxapi.WXApiHelper;
import com.dalribex.pay.listener.PayResultListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static PayResultListener payListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared API from WXApiHelper.getApi() rather than building one with an app id.
        WXApiHelper.getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXApiHelper.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            Bundle bundle = new Bundle();
            baseResp.toBundle(bundle);

            switch (baseResp.errCode) {

                // 0 and -2 match the WeChat SDK values of BaseResp.ErrCode.ERR_OK and
                // ERR_USER_CANCEL.
                case 0:

                    if (payListener != null) {
                        payListener.onSuccess2();
                    }

                    break;

                case -2:

                    if (payListener != null) {
                        payListener.onError("用户取消");
                    }

                    break;

                default:

                    if (payListener != null) {
                        payListener.onError("支付失败");
                    }

                    break;
            }
        } else {

            // Any non-pay response reaching this activity counts as a failed payment.
            if (payListener != null) {
                payListener.onError("支付失败");
            }
        }

        finish();
    }
}
