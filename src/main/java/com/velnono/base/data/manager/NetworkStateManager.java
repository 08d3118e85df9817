/*
 * Publishes connectivity as a ConnectionState through stateLiveData from a single shared instance
 * that starts at NO_CONNECT. As a lifecycle observer of an activity or fragment, it starts
 * listening in onResume and stops in onPause, so changes while paused are not seen. On API 21 and
 * above a network callback posts CONNECT when a network appears and NO_CONNECT when one is lost
 * and none remains connected. Below API 21 a connectivity broadcast receiver is registered
 * instead. The manager, callback and receiver are fields so that onPause can undo what onResume
 * registered.
 */
package com.velnono.base.data.manager;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velnono.base.livedata.BaseLiveData;

import java.util.Objects;

/**
 * 网络状态管理类
 */
public class NetworkStateManager implements DefaultLifecycleObserver {
    private static final NetworkStateManager instance;

    static {
        // The one instance: screens register it as a lifecycle observer and observe its stateLiveData.
        instance = new NetworkStateManager();
    }

    /**
     * A new callback is created on each onResume; onPause unregisters whichever one was registered
     * last.
     */
    private NetworkCallbackImpl networkCallback = null;
    /**
     * A new receiver is created on each onResume below API 21 and unregistered from the same
     * activity in onPause.
     */
    private NetworkStateReceive receiver;
    private ConnectivityManager connectivityManager;
    public final BaseLiveData<ConnectionState> stateLiveData = new BaseLiveData<>();


    private NetworkStateManager() {
        stateLiveData.setValue(ConnectionState.NO_CONNECT);
    }

    public static NetworkStateManager getInstance() {
        return instance;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void registerCallback(@NonNull LifecycleOwner owner) {
        connectivityManager = connectivityManager;
        networkCallback = new NetworkCallbackImpl();
        // An empty request matches any network, so onAvailable and onLost fire for each network,
        // not only the default one; onLost therefore checks whether another network is still connected.
        NetworkRequest request = new NetworkRequest.Builder().build();
        // Only AppCompatActivity and Fragment owners set the manager. A fragment reads it from its
        // hosting activity, so it must be attached. For any other owner the previous value,
        // possibly null, is used.
        if (owner instanceof AppCompatActivity) {
            connectivityManager = (ConnectivityManager) ((AppCompatActivity) owner)
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } else if (owner instanceof Fragment) {
            connectivityManager = (ConnectivityManager) ((Fragment) owner).getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (connectivityManager != null) {
            // A new callback is registered on every resume, so the matching onPause must run
            // before the next resume, or the earlier callback stays registered.
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (connectivityManager != null && networkCallback != null)
                connectivityManager.unregisterNetworkCallback(networkCallback);
        } else {
            if (owner instanceof AppCompatActivity) {
                ((AppCompatActivity) owner).unregisterReceiver(receiver);
            } else if (owner instanceof Fragment) {
                // This unregisters from the same context that onResume registered with: the
                // activity itself, or the fragment's activity.
                Objects.requireNonNull(((Fragment) owner).getActivity()).unregisterReceiver(receiver);
            }
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        //5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            registerCallback(owner);
        } else {
            // The receiver is kept in the field so that onPause can unregister this exact
            // instance.
            receiver = new NetworkStateReceive();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (owner instanceof AppCompatActivity) {
                ((AppCompatActivity) owner).registerReceiver(receiver, filter);
            } else if (owner instanceof Fragment) {
                Objects.requireNonNull(((Fragment) owner).getActivity()).registerReceiver(receiver, filter);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        private final String TAG = NetworkCallbackImpl.class.getSimpleName();

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            Log.d(TAG, "onLost: 网络已断开");
            // Network callbacks are delivered on a ConnectivityManager thread, so the state is
            // posted to the main thread; it turns to NO_CONNECT only when no network is left connected.
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // Example: if Wi-Fi is lost while mobile data stays up, the active network is still
            // connected, so the state is left as it was.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                stateLiveData.postValue(ConnectionState.NO_CONNECT);
            }
        }

        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            // Capability changes go only to the superclass and do not change stateLiveData.
            super.onCapabilitiesChanged(network, networkCapabilities);
        }

        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            Log.d(TAG, "onAvailable: 网络已连接");
            // CONNECT is posted for any network, without telling Wi-Fi from cellular, so
            // CONNECT_WIFI and CONNECT_CELLULAR are not produced here.
            stateLiveData.postValue(ConnectionState.CONNECT);
        }

    }

}
