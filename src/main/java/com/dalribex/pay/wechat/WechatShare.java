/*
 * Opens a WeChat business view through a new WXBusinessViewHelper that holds the given listener;
 * the result is reported back through that listener.
 */
package com.dalribex.pay.wechat;

import com.dalribex.mebike.wxapi.WXBusinessViewHelper;
import com.dalribex.pay.listener.ShareResultListener;

/**
 * 微信分享接口类
 */
public class WechatShare {

    /**
     * 打开微信业务视图，结果通过回调返回
     *
     * @param shareListener 结果回调
     */
    public static void share(String appId, ShareResultListener shareListener, String extMsg, String prepayId, String partnerId) {

        // A new helper is built for each call, so each request carries its own listener.
        new WXBusinessViewHelper(shareListener).openBusinessView(appId, extMsg, prepayId, partnerId);
    }
}
