/*
 * Starts payments for an order from the host activity and routes the server's answers. Third-party
 * payments go through a pre-pay request whose channel id picks WeChat or Alipay. Two coin payments
 * are settled directly by the server. Each request's ResultHolder handles success in setData,
 * coded results in onResultData and other failures in onResult. In each case it toasts or, for a
 * paid result, opens either a web page (herfType 2) or the pay-finish page. Call setPayMethod
 * before requestPayByOrder, because the method travels in that request. The helper also receives
 * SDK results as a PayResultListener.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.bike.MibiPaySuccessResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.pay.alipay.AlipayPayer;
import com.dalribex.pay.listener.PayResultListener;
import com.dalribex.pay.wechat.WechatPay;

import java.util.HashMap;
import java.util.Map;

public class PaymentHelper implements View.OnClickListener, PayResultListener {

    /**
     * Sent as payMethod by requestPayByOrder, and 1 until setPayMethod changes it. The coin
     * payments take their method as an argument instead.
     */
    private int payMethod = 1;

    private Activity activity;

    public PaymentHelper(Activity orderDetailFragment) {
        this.activity = orderDetailFragment;
    }


    /**
     * 订单支付
     */
    public void requestPayByOrder(final String orderNo) {
        Map<String, Object> organMap = new HashMap<>();
        organMap.put("orderNo", orderNo);
        // paymentType is always "1". City and area codes are added only when known, so a missing
        // location config or an empty adcode leaves those keys out.
        organMap.put("paymentType", "1");
        organMap.put("payMethod", payMethod);
        LocationConfig locationConfig = AppState.locationConfig;
        if (locationConfig != null) {
            organMap.put("cityCode", locationConfig.getCityCode());
        }
        if (!TextUtils.isEmpty(AppState.adcode)) {
            organMap.put("adCode", AppState.adcode);
        }
        ApiRequests.request(activity, "/bike/pre/pay", organMap, true, new ResultHolder<PayByOtherResponse>() {
            @Override
            public void setData(PayByOtherResponse data) {
                super.setData(data);
                // A response without data has no payment order to launch, so its message is
                // toasted instead.
                PayByOtherResponse.DataBean item = data.getData();
                if (item == null) {
                    ToastUtils.showLibToast(activity, data.getMessage());
                    return;
                }
                // Channel ids 1 and 38 go to the WeChat SDK with the signed fields. Ids 2 and 40
                // go to Alipay with the order string. Any other id does nothing.
                if (item.getPayChannelId() == 1 || item.getPayChannelId() == 38) {
                    WechatPay.pay(PaymentHelper.this, item.getAppid(), item.getPartnerid(), item.getPrepayid(), item.getWxpackage(),
                            item.getNoncestr(), item.getTimestamp(), item.getSign());
                } else if (item.getPayChannelId() == 2 || item.getPayChannelId() == 40) {
                    new AlipayPayer(PaymentHelper.this).pay(activity, item.getOrderInfo());
                }
            }

            @Override
            public void onResultData(int resultCode, String resultDesc, PayByOtherResponse data) {
                super.onResultData(resultCode, resultDesc, data);
                ToastUtils.showLibToast(activity, resultDesc);
                // Every description is toasted, but only codes 113 and 121 go on to a result page.
                // For example, 121 with herfType 2 opens the web page and finishes this screen.
                // 113 without data opens pay finish and leaves this screen open.
                if (resultCode == 113 || resultCode == 121) {
                    if (data != null && data.getData() != null && data.getData().getHerfType() == 2) {
                        ActivityNavigator.openWebPageWithTitle(activity, "", data.getData().getHerUrl(), true);
                        activity.finish();
                        return;
                    }
                    ActivityNavigator.openPayFinish(activity, orderNo);
                }
            }

            @Override
            public void onResult(int resultCode, String resultDesc) {
                super.onResult(resultCode, resultDesc);
                ToastUtils.showLibToast(activity, resultDesc);
            }
        }, PayByOtherResponse.class);
    }

    @Override
    public void onSuccess2() {
    }

    /**
     * Called with SDK error messages. onSuccess2 above does nothing, so no success handling
     * happens in the helper.
     */
    @Override
    public void onError(String message) {
        ToastUtils.showLibToast(activity, message);
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * M币支付
     */
    public void payByMibiCoin(final String orderNo, int payMethod, int realPaymentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("payMethod", payMethod);
        params.put("realPaymentId", realPaymentId);
        ApiRequests.requestWithProgress(activity, "/bike/mi/coin/pay/base", params, new ResultHolder<MibiPaySuccessResponse>() {
            @Override
            public void setData(MibiPaySuccessResponse data) {
                super.setData(data);
                if (data != null && data.getData() != null && data.getData().getHerfType() == 2) {
                    ActivityNavigator.openWebPageWithTitle(activity, "", data.getData().getHerUrl(), true);
                    activity.finish();
                    return;
                }
                ActivityNavigator.openPayFinish(activity, orderNo);
                activity.finish();
            }

            @Override
            public void onResultData(int resultCode, String resultDesc, MibiPaySuccessResponse data) {
                super.onResultData(resultCode, resultDesc, data);
                // Code 121 is treated like a completed payment after its toast, but unlike setData
                // the pay-finish path keeps this screen open. Other codes only toast.
                if (resultCode == 121) {
                    ToastUtils.showLibToast(activity, resultDesc);
                    if (data != null && data.getData() != null && data.getData().getHerfType() == 2) {
                        ActivityNavigator.openWebPageWithTitle(activity, "", data.getData().getHerUrl(), true);
                        activity.finish();
                        return;
                    }
                    ActivityNavigator.openPayFinish(activity, orderNo);
                    return;
                }
                ToastUtils.showLibToast(activity, resultDesc);
            }

            @Override
            public void onResult(int resultCode, String resultDesc) {
                super.onResult(resultCode, resultDesc);
                ToastUtils.showLibToast(activity, resultDesc);
            }
        }, MibiPaySuccessResponse.class);
    }

    /**
     * M币支付
     */
    public void payByMCoin(final String orderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        ApiRequests.requestWithProgress(activity, "/bike/pay/mCoin", params, new ResultHolder<MibiPaySuccessResponse>() {
            @Override
            public void setData(MibiPaySuccessResponse data) {
                super.setData(data);
                if (data != null && data.getData() != null && data.getData().getHerfType() == 2) {
                    ActivityNavigator.openWebPageWithTitle(activity, "", data.getData().getHerUrl(), true);
                    activity.finish();
                    return;
                }
                ActivityNavigator.openPayFinish(activity, orderNo);
            }

            @Override
            public void onResultData(int resultCode, String resultDesc, MibiPaySuccessResponse data) {
                super.onResultData(resultCode, resultDesc, data);
                if (resultCode == 121) {
                    ToastUtils.showLibToast(activity, resultDesc);
                    if (data != null && data.getData() != null && data.getData().getHerfType() == 2) {
                        ActivityNavigator.openWebPageWithTitle(activity, "", data.getData().getHerUrl(), true);
                        activity.finish();
                        return;
                    }
                    ActivityNavigator.openPayFinish(activity, orderNo);
                    return;
                }
                ToastUtils.showLibToast(activity, resultDesc);
            }

            @Override
            public void onResult(int resultCode, String resultDesc) {
                super.onResult(resultCode, resultDesc);
                // Failures go through onError, so they toast the same way SDK errors do.
                PaymentHelper.this.onError(resultDesc);
            }
        }, MibiPaySuccessResponse.class);
    }

    @Override
    public void onClick(View v) {

    }

}
