package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Stand-in for the Shanyan one-tap sign-in SDK's OneKeyLoginManager (carrier sign-in service, not
 * rebuilt here): there is no carrier SIM to read the number from, so init, pre-fetch and opening
 * the auth page all report failure (code 1001) on the main looper and the SMS-code login runs.
 */
public class OneKeyLoginManager {
    /** The SDK's code for "could not get the carrier's information". */
    private static final int CODE_NO_CARRIER = 1001;
    private static final String NO_CARRIER = "no carrier SIM";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        handler.post(() -> listener.getInitStatus(CODE_NO_CARRIER, NO_CARRIER));
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        handler.post(() -> listener.getPhoneInfoStatus(CODE_NO_CARRIER, NO_CARRIER));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /**
     * The sign-in listener and finishOnLogin are never used, since no page opens, while Shanyan
     * passes the sign-in result to that listener.
     */
    public void openLoginAuth(boolean finishOnLogin, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        handler.post(() -> openListener.getOpenLoginAuthStatus(CODE_NO_CARRIER, NO_CARRIER));
    }

    public void finishAuthActivity() {
    }

    public void setDebug(boolean debug) {
    }

    public void setFullReport(boolean fullReport) {
    }
}
