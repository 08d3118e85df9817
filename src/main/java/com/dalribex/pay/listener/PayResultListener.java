package com.dalribex.pay.listener;

/**
 * 用于操作支付结果对象的回调接口
 */
public interface PayResultListener {

    /**
     * 支付成功执行方法
     */
    void onSuccess2();

    /**
     * 支付失败所执行的方法
     *
     * @param message 失败信息
     */
    void onError(String message);
}
