/*
 * Broadcast receiver that, on a connectivity change, reads the current network type and forwards
 * it to the optional listener set through setListener.
 */
package com.dalribex.mebikeapp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dalribex.mebikeapp.util.LogUtils;
import com.dalribex.mebikeapp.util.NetworkUtils;

public class NetBroadcastReceiver extends BroadcastReceiver {
    private NetworkChangeListener listener;

    public interface NetworkChangeListener {
        void onNetworkChanged(int networkType);
    }

    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity action is handled; any other action delivered here is ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            //android.net.ConnectivityManager 网络状态发生变化
            int type = NetworkUtils.getNetworkType(context);
            LogUtils.log("NetBroadcastReceiver", "NetBroadcastReceiver changed");
            // With no listener set, the change is only logged.
            if (listener != null)
                listener.onNetworkChanged(type);
        }
    }
}
