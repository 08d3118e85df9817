/*
 * Receives WeChat pay callbacks and reports the outcome to a statically held PayResultListener
 * before closing. Both entry points hand the intent to the API built from the static appId, which
 * calls onResp; only a COMMAND_PAY_BY_WX response with ERR_OK reaches onSuccess2.
 */
package com.belrabex.travel.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalribex.mebike.wxapi.WXApiHelper;
import com.dalribex.pay.listener.PayResultListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	private static PayResultListener payCallback;//支付回调对象
	private static String appId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXApiHelper.initApi(appId).handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        // Keeps getIntent matched to the newly delivered intent when the activity is reused.
        setIntent(intent);
        WXApiHelper.initApi(appId).handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
			Bundle bundle = new Bundle();
			resp.toBundle(bundle);
			switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
            	if( payCallback != null )
                    payCallback.onSuccess2();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if(payCallback!=null)payCallback.onError("用户取消");
                break;
            default:
                if(payCallback!=null){
                    payCallback.onError("支付失败");
                }
                break;
            }
		}else{
			if(payCallback!=null){
                payCallback.onError("支付失败");
            }
		}
        // Finishes for every response, including when no listener is set.
        finish();
	}
}
