package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Rong IM SDK's RongIMClient (instant-messaging service, not rebuilt here):
 * there is no IM server to reach, so the client stays disconnected and connecting reports
 * RC_NET_UNAVAILABLE on the main looper.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
        return INSTANCE;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    /**
     * Rong's ErrorCode has many codes, each with a numeric value; here only the one that connect
     * reports exists.
     */
    public enum ErrorCode {
        RC_NET_UNAVAILABLE
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }
}
