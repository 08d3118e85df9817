/*
 * Receives push SDK callbacks. It stores the client id and binds the logged-in user id as an
 * alias. It also turns transmitted JSON payloads into screen launches: each payload is parsed into
 * a PushBean, and its type picks the target. When MainActivity540 is in the activity stack, the
 * target screen opens directly; otherwise GDTSplashActivity opens with a pushType extra, plus
 * bikeId for type "3". The other callbacks are empty or only log.
 */
package com.dalribex.mebikeapp.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.GDTSplashActivity;
import com.dalribex.mebikeapp.data.response.PushBean;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.feature.personal.company.usebike.UseBikeActivity;
import com.dalribex.mebikeapp.feature.usercenter.mycards.MyCardsActivity;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.JsonUtils;
import com.dalribex.mebikeapp.util.LogUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.velnono.base.util.ActivityManager2;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 个推透传消息和通知消息的接收服务
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Stored before the login check, so the id is kept even when no alias can be bound yet.
        AppState.clientId = clientid;
        LogUtils.log("onReceiveClientId:" + clientid);
        if (!ResourceUtils.isLoggedIn()) {
            return;
        }
        // The alias is the decimal user id; for example, userId 42 binds "42". Zero or negative
        // ids bind nothing.
        if (AppState.userId > 0) {
            PushManager.getInstance().bindAlias(context, "" + AppState.userId);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload == null) {
            LogUtils.log("receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset.
            String data = new String(payload);
            LogUtils.log("receiver payload = " + data);
            // fromJson returns null for empty or unparseable JSON, and that null ends handling
            // below.
            PushBean pushBean = JsonUtils.fromJson(data, PushBean.class);
            if (pushBean == null) {
                return;
            }
            if (TextUtils.equals(pushBean.getType(), "1")
                    || TextUtils.equals(pushBean.getType(), "2")) {
                // Decides between opening the target screen directly and routing through the
                // splash screen.
                if (ActivityManager2.getInstance().containsActivity(MainActivity540.class.getSimpleName())) {
                    Intent intent = new Intent();
                    intent.setClass(context, MyCardsActivity.class);
                    // NEW_TASK is needed because the context here is not an activity; SINGLE_TOP
                    // reuses the screen if it is already on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent toCardActivity = new Intent();
                    toCardActivity.setClass(context, GDTSplashActivity.class);
                    // pushType 1 covers both payload types "1" and "2".
                    toCardActivity.putExtra("pushType", 1);
                    toCardActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(toCardActivity);
                }
            } else if (TextUtils.equals(pushBean.getType(), "3")) {
                // Both branches below read bikeId from data, so a type "3" payload without data is
                // dropped.
                if (pushBean.getData() == null) {
                    return;
                }
                if (ActivityManager2.getInstance().containsActivity(MainActivity540.class.getSimpleName())) {
                    Intent intent = new Intent();
                    intent.setClass(context, UseBikeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("bikeId", pushBean.getData().getBikeId());
                    // An empty order number is passed along with the bike id.
                    intent.putExtra("orderNo", "");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, GDTSplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("pushType", 3);
                    intent.putExtra("bikeId", pushBean.getData().getBikeId());
                    context.startActivity(intent);
                }
            } else if (TextUtils.equals(pushBean.getType(), "来产品过来确定个跳转类型")) {
                // 暂无处理
            }
        }
    }


    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        // Only logs the command result; nothing else changes.
        LogUtils.log("onReceiveCommandResult:" + gtCmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
