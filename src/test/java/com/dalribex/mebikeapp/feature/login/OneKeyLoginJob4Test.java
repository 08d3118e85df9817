/*
 * Runs one-tap login from the home scan button, through the terms dialog, to the wait dialog, then
 * checks that SMS login still works on the same screen. The shared server is started once for the
 * class. The test grants permissions and marks the guide as shown before launching, then takes
 * each following screen from AppScreens.next.
 */
package com.dalribex.mebikeapp.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.AppScreens;
import com.dalribex.mebikeapp.dialog.WaitDialog;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.preference.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 4: one-tap login needs the carrier's number; with no carrier SIM the sign-in service fails
 * to start, the wait dialog closes, nothing is sent to the server and the user stays on the login
 * screen, where the SMS-code login goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginJob4Test {

    @BeforeClass
    public static void startServer() {
        AppScreens.startServer();
    }

    @Test
    public void job4_oneTapLoginWithoutCarrierFallsBackToSmsLogin() {
        AppServer server = AppScreens.server();
        AppScreens.grantPermissions();
        AppPrefs.setGuideShown();
        AppScreens.launch();
        AppScreens.next(MainActivity540.class).findViewById(R.id.scanButton).performClick();
        LoginNewActivity login = AppScreens.next(LoginNewActivity.class);

        login.findViewById(R.id.oneKeyLoginButton).performClick();
        AppScreens.idle();
        // The terms dialog is looked up by its tag only after idle(), because the fragment
        // transaction that adds it runs on the main looper.
        DialogFragment terms = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("AgreementMainDialog");
        terms.requireView().findViewById(R.id.confirmButton).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof WaitDialog);
        // The wait dialog closing is the only sign that the sign-in attempt has ended; after that,
        // no one-click request may have reached the server.
        AppScreens.waitFor(() -> !wait.isShowing());
        Replies.handled();
        assertTrue(server.requests("/bike/oneClick/login").isEmpty());
        assertFalse(login.isFinishing());
        AppScreens.print(login);

        ((EditText) login.findViewById(R.id.etLoginnewPhone)).setText("13800001001");
        login.findViewById(R.id.tvLoginnewNext).performClick();
        AppScreens.waitFor(() -> !server.requests("/bike/login/send/message").isEmpty());
        Replies.handled();
        assertEquals("13800001001", AppScreens.sent(server, "/bike/login/send/message", "phone"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.llLoginnewCode).getVisibility());
    }
}
