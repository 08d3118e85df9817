/*
 * Covers three ways a session ends, each starting from the logged-in home screen that
 * loggedInHome() builds. A -3 reply on the personal center path clears the stored login status and
 * puts the login screen after the user center. A logout through the settings dialog clears the
 * status and sends the next user-center tap to the login screen. A -3 on the notice path, reached
 * when the app returns from the background, ends the session without starting the login screen.
 */
package com.dalribex.mebikeapp.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.AppScreens;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterActivity;
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.util.ResourceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5: a session ends when the server answers -3 (the app drops it and puts the login screen over
 * the home screen) or when the user logs out in the settings (home, where what needs an account
 * asks for the login). A -3 on a path the app calls in the background opens no login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEndJob5Test {

    /**
     * Set again in loggedInHome() before every test.
     */
    private AppServer server;

    @BeforeClass
    public static void startServer() {
        AppScreens.startServer();
    }

    /** A user who logged in on an earlier run starts the app and reaches the home screen. */
    @Before
    public void loggedInHome() {
        server = AppScreens.server();
        // Static app state outlives a single test, so it is cleared first; after that, the login
        // seen at launch comes only from the preferences set below.
        AppState.resetState();
        AppScreens.grantPermissions();
        AppPrefs.setGuideShown();
        AppPrefs.setAgreementAccepted();
        // A stored login status together with a user id and a mobile number stands for a login
        // from an earlier run; isLoggedIn() must then be true after launch.
        AppPrefs.setLoginStatus("t1001");
        AppPrefs.setUserId(1001);
        AppPrefs.setMobile("13800001001");
        AppScreens.launch();
        AppScreens.next(MainActivity540.class);
        Replies.handled();
        assertTrue(ResourceUtils.isLoggedIn());
    }

    @Test
    public void job5_sessionExpiredAnswerOpensLogin() {
        server.answer("/bike/personal/center", "{\"code\":-3,\"message\":\"登录已过期\",\"data\":null}");
        clickUserCenter();
        AppScreens.next(UserCenterActivity.class);

        AppScreens.next(LoginNewActivity.class);
        Replies.handled();
        // The expired reply leads to no second personal center request, and both the in-memory and
        // the stored login status become empty.
        assertEquals(1, server.requests("/bike/personal/center").size());
        assertEquals("", AppState.loginStatus);
        assertEquals("", AppPrefs.getLoginStatus());
    }

    @Test
    public void job5_logoutInSettingsThenLoginAsked() throws InterruptedException {
        clickUserCenter();
        UserCenterActivity center = AppScreens.next(UserCenterActivity.class);
        AppScreens.waitFor(() -> !server.requests("/bike/personal/center").isEmpty());
        Replies.handled();
        // verifyStatus 3 is checked to confirm that the personal center reply has been applied
        // before the settings are opened.
        assertEquals(3, AppState.verifyStatus);
        center.findViewById(R.id.nextUserCenterIv).performClick();
        SettingActivity settings = AppScreens.next(SettingActivity.class);
        settings.findViewById(R.id.tv_setting_logout).performClick();
        AppScreens.idle();
        // The logout confirm is the last DialogFragment that the settings screen holds; pressing
        // its cancelButton id ends the session and returns to the home screen, as the assertions
        // after back() show.
        DialogFragment confirm = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                confirm = (DialogFragment) f;
            }
        }
        AppScreens.print(settings);
        confirm.requireView().findViewById(R.id.cancelButton).performClick();
        AppScreens.back(MainActivity540.class);
        assertFalse(ResourceUtils.isLoggedIn());
        assertEquals("", AppPrefs.getLoginStatus());

        // The home button takes one tap a second (in real time); a user takes longer between two.
        Thread.sleep(1100);
        clickUserCenter();
        AppScreens.next(LoginNewActivity.class);
    }

    /** Rule: -3 on a path the app calls in the background ends the session but opens no login screen. */
    @Test
    public void expiryOnABackgroundPathOpensNoLogin() {
        server.answer("/bike/select/notice", "{\"code\":-3,\"message\":\"登录已过期\",\"data\":null}");
        // Counting before the return from the background lets the wait look for a new notice
        // request rather than one sent at launch.
        int notices = server.requests("/bike/select/notice").size();
        AppScreens.backgroundAndReturn();
        AppScreens.waitFor(() -> server.requests("/bike/select/notice").size() > notices);
        Replies.handled();
        assertFalse(ResourceUtils.isLoggedIn());
        Application app = RuntimeEnvironment.getApplication();
        // Every intent started during the test is drained, and none of them may target the login
        // screen; intents without a component pass.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            assertFalse(i.toString(), i.getComponent() != null
                    && LoginNewActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    private static void clickUserCenter() {
        AppScreens.front().findViewById(R.id.userCenterButton).performClick();
    }
}
