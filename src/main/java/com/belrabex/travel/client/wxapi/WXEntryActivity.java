/*
 * Receives WeChat SDK callbacks, reports each outcome to a statically held ShareResultListener and
 * then closes. onCreate and onNewIntent both hand the current intent to the API built from the
 * static appId, which calls back into onResp. onResp maps the error code to onSuccess or to an
 * onFailure message, treating open-business-view responses apart from all other types, and
 * finishes the activity in every case.
 */
package com.belrabex.travel.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalribex.mebike.wxapi.WXApiHelper;
import com.dalribex.pay.listener.ShareResultListener;
import com.velnono.base.util.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 分享回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Shared across instances; when it is null every outcome is dropped silently, but the activity
     * still finishes.
     */
    private static ShareResultListener payCallback;//支付回调对象
    private static String appId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WXApiHelper.initApi(appId).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent matched to the intent being handled when the
        // activity is reused.
        setIntent(intent);
        WXApiHelper.initApi(appId).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Open-business-view results are cast so their extra fields can be logged; any other
        // response type, such as a share, takes the generic branch.
        if(baseResp.getType()== ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW){
            WXOpenBusinessView.Resp businessResp = (WXOpenBusinessView.Resp)baseResp;
            String strMsg = String.format("nextMsg=%snerrStr=%snbusinessType=%s", businessResp.extMsg, businessResp.errStr, businessResp.businessType);
            LogUtil.log(WXEntryActivity.class.getSimpleName(),strMsg);
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if(payCallback!=null){
                        payCallback.onSuccess();
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if(payCallback!=null){
                        payCallback.onFailure("用户取消");
                    }
                    break;
                default:
                    if(payCallback!=null){
                        payCallback.onFailure("开启支付分失败，请重试");
                    }
                    break;
            }
        }else {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if(payCallback!=null)
                        payCallback.onSuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if(payCallback!=null)
                        payCallback.onFailure("用户取消");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    if(payCallback!=null)
                        payCallback.onFailure("分享被拒绝");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                // ERR_COMM shares the default branch, so any error code not listed above also
                // reports a share failure.
                default:
                    if(payCallback!=null)
                        payCallback.onFailure("分享失败");
                    break;
            }
        }
        // Runs after either branch, so this callback screen never stays open.
        finish();
    }

}
