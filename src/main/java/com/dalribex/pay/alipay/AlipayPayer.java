/*
 * Starts an Alipay payment and reports the outcome through a PayResultListener. pay() runs the
 * blocking PayTask.payV2 call on a new thread and posts the result map to a Handler, which maps
 * the resultStatus code to a listener call. Only status 9000 leads to onSuccess2(). Every other
 * code leads to onError() with a user-facing message, and unknown codes share one generic message.
 * The Handler is created when the object is constructed, so construction must happen on a thread
 * with a Looper, and callbacks then run on that thread.
 */
package com.dalribex.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.dalribex.pay.listener.PayResultListener;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AlipayPayer {

    /**
     * May be null; every callback site checks it, so a null listener means results are dropped
     * silently.
     */
    private PayResultListener listener;

    public AlipayPayer(PayResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once; the result arrives later through handler on the thread that constructed
     * this object.
     */
    public void pay(final Activity activity, final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // what is set to SDK_PAY_FLAG so handleMessage can recognise this message, and obj
                // carries the raw result map.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast holds because the only message sent with SDK_PAY_FLAG is the one
                    // built in run(), whose obj is the result map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (listener != null) {
                            listener.onSuccess2();
                        }

                    } else {

                        // Non-success codes are checked in order against 8000, 4000, 5000, 6001,
                        // 6002 and 6004; any other value reaches the final generic branch.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            if (listener != null) {
                                listener.onError("支付宝处理中。。。");
                            }
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            if (listener != null) {
                                listener.onError("充值失败，未收取您的费用");
                            }
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            if (listener != null) {
                                listener.onError("重复请求");
                            }
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            if (listener != null) {
                                listener.onError("你取消了支付宝支付");
                            }
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            if (listener != null) {
                                listener.onError("诶呀，断网了，请检查网络连接");
                            }
                        } else if (TextUtils.equals(resultStatus, "6004")) {
                            if (listener != null) {
                                listener.onError("支付宝未告知结果，去支付宝账单看看吧");
                            }
                        } else {
                            if (listener != null) {
                                listener.onError("支付宝异常，如有疑问可联系95188");
                            }
                        }
                    }
                    break;
                }
                // Messages with any other what value are ignored.
                default:
                    break;
            }
        }
    };
}
