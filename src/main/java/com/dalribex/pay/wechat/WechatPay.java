package com.dalribex.pay.wechat;

import com.dalribex.mebike.wxapi.PayRequestSender;
import com.dalribex.pay.listener.PayResultListener;

/**
 * 微信支付接口类
 */
public class WechatPay {

    /**
     * 发送支付请求
     *
     * @param payListener 支付结果回调对象
     * @param appId       微信appId
     * @param partnerId   商户号
     * @param prepayId    预支付会话标识
     * @param packageValue   扩展字段
     * @param nonceStr    随机字串
     * @param timeStamp   时间戳
     * @param sign        签名
     */
    public static void pay(PayResultListener payListener, String appId, String partnerId, String prepayId,
                           String packageValue, String nonceStr, String timeStamp, String sign) {

        // Only forwards the fields unchanged to PayRequestSender; this class does no signing or
        // checking of its own.
        new PayRequestSender(payListener).sendPayRequest(appId, partnerId, prepayId, packageValue, nonceStr, timeStamp,
                sign);
    }
}
