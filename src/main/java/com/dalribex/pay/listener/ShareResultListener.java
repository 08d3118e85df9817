package com.dalribex.pay.listener;

/**
 * 用于操作分享结果对象的回调接口
 */
public interface ShareResultListener {

    /**
     * 分享成功执行方法
     */
    void onSuccess();

    /**
     * 分享失败所执行的方法
     *
     * @param message 失败信息
     */
    void onFailure(String message);
}
