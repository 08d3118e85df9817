/*
 * Shares web pages, images and mini program cards to WeChat through its open SDK. Each public
 * method builds a WXMediaMessage with the matching media object and optional thumbnail bytes,
 * wraps it in a SendMessageToWX.Req with a scene and a transaction string, sends it through
 * WXApiHelper, and registers the ShareResultListener on WXEntryActivity for the reply. Every share
 * also records a Umeng event, and image and mini program shares report a point through
 * PointReporter. Web page shares first check that the WeChat package is installed.
 */
package com.dalribex.mebikeapp.util;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dalribex.mebike.wxapi.WXApiHelper;
import com.dalribex.mebike.wxapi.WXEntryActivity;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.http.service.PointReporter;
import com.dalribex.pay.listener.ShareResultListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class WeChatShareHelper {
    /**
     * 分享网页的核心方法
     */
    private static void sendWebpage(String shareMode,
                                    String webpageUrl, String title, String description,
                                    Bitmap bmp, String transaction, int wxScene,
                                    int pointType, String pointTips,
                                    ShareResultListener listener) {
        // Every occurrence of AppState.loginStatus is removed from the URL before it is placed in
        // the message.
        if (!TextUtils.isEmpty(webpageUrl) && webpageUrl.contains(AppState.loginStatus)) {
            webpageUrl = webpageUrl.replace(AppState.loginStatus, "");
        }
        //初始化WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The bitmap is turned into JPEG thumbnail bytes and recycled, so callers must not use it
        // after this call.
        if (bmp != null) {
            msg.thumbData = compressBitmap(bmp);
            bmp.recycle();
        }
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = wxScene;

        WXApiHelper.initApi("YOUR_WX_APP_ID").sendReq(req);
        WXEntryActivity.setCallback(listener, "YOUR_WX_APP_ID");

        //友盟统计
        if (wxScene == 0x00) {
            MobclickAgent.onEvent(App.getInstance(), "WXSceneSessionURL");
        } else {
            MobclickAgent.onEvent(App.getInstance(), "WXSceneTimelineURL");
        }
    }

    /**
     * 分享H5到好友圈
     */
    public static void shareWebpageToTimeline(String shareMode,
                                              String webpageUrl, String title, String description,
                                              Bitmap bmp, String transaction,
                                              int pointType, String pointTips,
                                              ShareResultListener listener) {
        // If WeChat is missing, only a toast is shown and the listener is never called.
        if (isWeChatInstalled()) {
            sendWebpage(shareMode, webpageUrl, title, description, bmp, transaction, SendMessageToWX.Req.WXSceneTimeline, pointType, pointTips, listener);
        } else {
            ToastUtils.showLibToast(App.getInstance(), "您还未安装微信手机客户端");
        }
    }

    /**
     * 分享H5到微信好友
     */
    public static void shareWebpage(String shareMode,
                                    String webpageUrl, String title, String description,
                                    Bitmap bmp, String transaction,
                                    int pointType, String pointTips,
                                    ShareResultListener listener) {
        if (isWeChatInstalled()) {
            sendWebpage(shareMode, webpageUrl, title, description, bmp, transaction, SendMessageToWX.Req.WXSceneSession, pointType, pointTips, listener);
        } else {
            ToastUtils.showLibToast(App.getInstance(), "您还未安装微信手机客户端");
        }
    }

    /**
     * 判断是否安装微信app
     */
    public static boolean isWeChatInstalled() {
        // Does a linear search of all installed packages for the WeChat package name, and returns
        // false when the package list is null.
        List<PackageInfo> list = App.getInstance().getPackageManager().getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 压缩图片
     */
    private static byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);

        bitmap.recycle();
        byte[] result = output.toByteArray();

        LogUtils.logValue("result--->", result.length);
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 组装transaction
     */
    private static String buildTransaction(final String type) {
        // Prefixes the current time in milliseconds with the type, so "img" becomes "img" followed
        // by the millis value. A null type yields the bare millis.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * thumb is a Base64 image. The decoded bitmap becomes the shared image, and a 100 by 100
     * scaled copy becomes the thumbnail. If thumb is empty or does not decode, the request is
     * still sent with an empty message.
     */
    public static void shareImage(String shareMode, int wxScene,
                                  String thumb,
                                  int pointType, String pointTips,
                                  ShareResultListener listener) {
        Bitmap decodedByte = null;
        if (!TextUtils.isEmpty(thumb)) {
            byte[] bytes = android.util.Base64.decode(thumb, android.util.Base64.DEFAULT);
            decodedByte = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        //初始化WXImageObject和WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        if (decodedByte != null) {
            msg.mediaObject = new WXImageObject(decodedByte);
            //缩略图
            msg.thumbData = compressBitmap(Bitmap.createScaledBitmap(decodedByte, 100, 100, true));
        }
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = wxScene;
        WXApiHelper.initApi("YOUR_WX_APP_ID").sendReq(req);
        WXEntryActivity.setCallback(listener, "YOUR_WX_APP_ID");
        // The point is reported as soon as the request is sent, before any reply from WeChat.
        PointReporter.INSTANCE.reportPoint(App.getInstance(), wxScene, shareMode, pointType, pointTips);
        //友盟统计
        if (wxScene == 0x00) {
            MobclickAgent.onEvent(App.getInstance(), "WXSceneSessionPicture");
        } else {
            MobclickAgent.onEvent(App.getInstance(), "WXSceneTimelinePicture");
        }
    }

    /**
     * The Base64 thumbnail is decoded straight into thumbData without being rescaled. The scene is
     * fixed to session, which is why the point is reported with scene 0x00.
     */
    public static void shareMiniProgram(String url, String userName, String shareMode,
                                        String thumb, String path, String title, String desc,
                                        int pointType, String pointTips,
                                        ShareResultListener listener) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = userName; // 小程序原始id
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = desc;               // 小程序消息desc
        if (!TextUtils.isEmpty(thumb)) {
            msg.thumbData = android.util.Base64.decode(thumb, android.util.Base64.DEFAULT);
        }
        // thumbData stays null when thumb was empty, so a length of 0 is logged in that case.
        LogUtils.logValue("result--->", msg.thumbData == null ? 0 : msg.thumbData.length);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        WXApiHelper.initApi("YOUR_WX_APP_ID").sendReq(req);
        WXEntryActivity.setCallback(listener, "YOUR_WX_APP_ID");
        //友盟统计
        MobclickAgent.onEvent(App.getInstance(), "shareWXMini");
        PointReporter.INSTANCE.reportPoint(App.getInstance(), 0x00, shareMode, pointType, pointTips);
    }
}
