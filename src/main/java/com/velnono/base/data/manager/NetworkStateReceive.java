/*
 * Broadcast receiver for connectivity-change broadcasts; below API 21 the network manager
 * registers it in onResume and unregisters it in onPause.
 */
package com.velnono.base.data.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * 网络广播接收器，动态注册在onresume中注册广播接收器
 */
public class NetworkStateReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

        }
    }
}
