package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's PushManager (push service, not rebuilt here): starting
 * succeeds and, once both initialize and registerPushIntentService were called, hands a client id
 * to the app's intent service on the main looper; binding and unbinding an alias succeed. No
 * message arrives unless a test sends one with sendMessage.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private Context context;
    private boolean initialized;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * The pushService class is ignored and no service is started, though the real SDK starts that
     * class as its push service.
     */
    public void initialize(Context context, Class<?> pushService) {
        this.context = context.getApplicationContext();
        boolean first = !initialized;
        initialized = true;
        if (first && intentService != null) {
            sendClientId();
        }
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.context = context.getApplicationContext();
        boolean first = intentService == null;
        intentService = service;
        if (first && initialized) {
            sendClientId();
        }
    }

    public boolean bindAlias(Context context, String alias) {
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return true;
    }

    /** For tests: the app's server pushes a pass-through message with this payload. */
    public void sendMessage(final byte[] payload) {
        handler.post(() -> {
            GTIntentService service = newService();
            if (service != null) {
                service.onReceiveMessageData(context, new GTTransmitMessage(payload));
            }
        });
    }

    private void sendClientId() {
        handler.post(() -> {
            GTIntentService service = newService();
            if (service != null) {
                service.onReceiveClientId(context, clientId);
            }
        });
    }

    private GTIntentService newService() {
        if (intentService == null) {
            return null;
        }
        try {
            // The instance comes from a bare newInstance and is never attached to a Context or
            // given onCreate, unlike a service Android starts; inside its callbacks only the
            // context argument works.
            return intentService.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
