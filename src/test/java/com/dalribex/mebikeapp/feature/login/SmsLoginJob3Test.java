/*
 * Walks through a full SMS login on a launched app: the home scan button, phone entry, the terms
 * dialog, the code request, a voice code after the countdown, and code entry that sends the login
 * request. Each server step is awaited by polling server.requests for its path and then calling
 * Replies.handled(), before the screen is checked. idleFor on the main looper lets the test skip
 * the 60 s wait instead of sleeping through it.
 */
package com.dalribex.mebikeapp.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.AppScreens;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.velnono.common.flow.LoginState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Job 3: a logged-out user who taps "scan" on the home screen gets the login screen, accepts the
 * privacy terms, has an SMS code sent, after the 60 s wait asks for a voice code instead, and
 * logs in with the code: the session is stored and the login screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginJob3Test {

    @BeforeClass
    public static void startServer() {
        AppScreens.startServer();
    }

    @Test
    public void job3_logInWithPhoneAndSmsOrVoiceCode() {
        AppServer server = AppScreens.server();
        AppScreens.grantPermissions();
        AppPrefs.setGuideShown();
        AppScreens.launch();
        MainActivity540 home = AppScreens.next(MainActivity540.class);
        home.findViewById(R.id.scanButton).performClick();
        LoginNewActivity login = AppScreens.next(LoginNewActivity.class);

        ((EditText) login.findViewById(R.id.etLoginnewPhone)).setText("13800001001");
        // The phone field groups the input as 3-4-4 digits with spaces, yet the send request still
        // carries the digits without spaces.
        assertEquals("138 0000 1001", ((EditText) login.findViewById(R.id.etLoginnewPhone)).getText().toString());
        login.findViewById(R.id.tvLoginnewNext).performClick();
        AppScreens.idle();
        // Tapping next before the terms are accepted brings up the terms dialog, and only its
        // confirm sends the code request.
        DialogFragment terms = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("AgreementMainDialog");
        terms.requireView().findViewById(R.id.confirmButton).performClick();
        AppScreens.waitFor(() -> !server.requests("/bike/login/send/message").isEmpty());
        Replies.handled();
        assertEquals(View.GONE, login.findViewById(R.id.llLoginnewPhone).getVisibility());
        assertEquals("13800001001", AppScreens.sent(server, "/bike/login/send/message", "phone"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.llLoginnewCode).getVisibility());
        assertEquals("验证码已发送至手机：13800001001", text(login, R.id.tvLoginnewTips));
        AppScreens.print(login);

        // No voice code while the 60 s wait runs; after it the user asks for one and confirms.
        assertEquals(View.GONE, login.findViewById(R.id.tvSendVoiceCode).getVisibility());
        // Advancing 61 s rather than 60 makes sure the countdown's last tick has run before the
        // voice-code link is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvSendVoiceCode).getVisibility());
        login.findViewById(R.id.tvSendVoiceCode).performClick();
        // The voice request goes out only after the confirmButton of the latest dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        AppScreens.waitFor(() -> !server.requests("/bike/login/send/voice").isEmpty());
        Replies.handled();
        assertEquals("13800001001", AppScreens.sent(server, "/bike/login/send/voice", "phone"));
        assertEquals("语音验证码", text(login, R.id.tvLoginnewCodeType));
        AppScreens.print(login);

        ((EditText) login.findViewById(R.id.vercodevLoginnew).findViewById(R.id.etVerCodeInput)).setText("5821");
        AppScreens.waitFor(() -> !server.requests("/bike/login/by/mobile").isEmpty());
        Replies.handled();
        assertTrue(login.isFinishing());
        assertEquals("5821", AppScreens.sent(server, "/bike/login/by/mobile", "code"));
        assertEquals("13800001001", server.requests("/bike/login/by/mobile").get(0).get("phone"));
        assertEquals("6.0.6", server.requests("/bike/login/by/mobile").get(0).get("appVersion"));
        // The session ends up in the stored login status, AppState.userId and LoginState, and the
        // accepted terms are kept in the preferences.
        assertEquals("t1001", AppPrefs.getLoginStatus());
        assertEquals(1001, AppState.userId);
        assertTrue(LoginState.INSTANCE.isLoggedIn());
        assertTrue(AppPrefs.getAgreementStatus() != 0);
    }

    private static String text(LoginNewActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }
}
