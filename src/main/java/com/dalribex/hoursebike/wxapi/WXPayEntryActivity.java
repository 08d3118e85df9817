/*
 * Receives WeChat pay results. The intent from onCreate or onNewIntent is passed to the API from
 * WXApiHelper.initApi(appId), and onResp then reports to the static PayResultListener before
 * finishing. Only a COMMAND_PAY_BY_WX response with ERR_OK reaches onSuccess2. Cancellation, other
 * error codes and any other response type go to onError.
 */
package com.dalribex.hoursebike.wxapi;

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

    private static PayResultListener payCallback;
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
        // Replacing the stored intent keeps getIntent pointing at the newest result when the
        // activity is reused.
        setIntent(intent);
        WXApiHelper.initApi(appId).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Bundle bundle = new Bundle();
            baseResp.toBundle(bundle);
            int errCode = baseResp.errCode;
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                if (payCallback != null) {
                    payCallback.onSuccess2();
                }
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                if (payCallback != null) {
                    payCallback.onError("用户取消");
                }
            } else {
                if (payCallback != null) {
                    payCallback.onError("支付失败");
                }
            }
        } else {
            // A response of any type other than a pay response is also reported as a failed
            // payment.
            if (payCallback != null) {
                payCallback.onError("支付失败");
            }
        }
        // Runs for every response, whether or not a listener is set.
        finish();
    }
}
