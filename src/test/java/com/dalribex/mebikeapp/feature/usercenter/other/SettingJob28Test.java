/*
 * Exercises SettingActivity's clear-cache, legal, about, logout and user-type controls, with the
 * static fields of AppState as the login state the screen reads and writes. The server is started
 * once for the class and again before each test. setUp sets a token, opens the screen through
 * ActivityNavigator and builds the activity from the intent that call started, so the screen gets
 * the same extras it gets in the app. Dialogs are reached by walking the fragment manager and
 * taking the last DialogFragment. The main looper is idled around clicks so that showing and
 * dismissing dialogs actually runs.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.dalribex.mebike.server.Replies;
import org.robolectric.RuntimeEnvironment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.dialog.DoubleButtonTipsDialog;
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: the settings screen clears the cache, opens the legal and about pages, switches user type and logs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingJob28Test {

    /** The app reads the server\'s address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    private AppServer server;
    private SettingActivity activity;

    @Before
    public void setUp() {
        server = AppServer.start("api");
        // A non-empty token stands for a logged-in user; the logout test expects it to become
        // empty.
        AppState.loginStatus = "token-1";
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The started intent is caught by the application's shadow and is not launched.
        ActivityNavigator.openCompanySetting(app, 0, "", 3, "");
        // getNextStartedActivity pops the navigator's intent, so the activity is built with
        // exactly the extras the navigator put in it.
        activity = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Presses the dialog's button that carries out the action ("确定"). */
    private void confirmDialog() {
        // Idles first so a dialog shown by the previous click is attached before the fragments are
        // scanned.
        ShadowLooper.idleMainLooper();
        DialogFragment last = null;
        // Keeps the last DialogFragment in the list; if none is shown, last stays null and the
        // click below throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                last = (DialogFragment) f;
            }
        }
        last.requireView().findViewById(R.id.cancelButton).performClick();
        // Idles again so the dialog's action and its dismissal finish before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void job28SettingsClearCacheOpenPagesAndLogOut() {
        // The label is compared as plain text, so any change to its format fails here.
        assertEquals("v6.0.6", ((TextView) activity.findViewById(R.id.tv_setting_version)).getText().toString());
        activity.findViewById(R.id.tv_setting_clean).performClick();
        confirmDialog();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_setting_clause).performClick();
        // Each getNextStartedActivity pops one intent, so the legal page's intent must be read
        // before the about click adds another.
        Intent legal = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), legal.getComponent().getClassName());
        activity.findViewById(R.id.tv_setting_aboutus).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tv_setting_logout).performClick();
        confirmDialog();
        // These are static fields, so logoutFlag and currentUserType keep their values into later
        // tests unless something resets them; setUp resets only loginStatus.
        assertEquals("", AppState.loginStatus);
        assertTrue(AppState.logoutFlag);
    }

    @Test
    public void userTypeSwitchAsksForTheOtherType() throws Exception {
        // Starting from type 1, the dialog must offer the other type, 0.
        AppState.currentUserType = 1;
        activity.findViewById(R.id.changeUserTypeButton).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                last = (DialogFragment) f;
            }
        }
        last.requireView().findViewById(R.id.confirmButton).performClick();
        // Replies.until runs until the stored type leaves 1, that is, until the reply has been
        // applied.
        Replies.until(() -> AppState.currentUserType != 1);
        // The target is sent as the string "0", the type other than the starting 1.
        assertEquals("0", server.requests("/bike/change/user/type").get(0).get("targetUserType"));
        assertEquals(0, AppState.currentUserType);
    }

    @Test
    public void userTypeDialogOutlivesARotation() {
        // Built from the same intent as setUp's activity, so the second screen has the same
        // extras.
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class, activity.getIntent()).setup();
        screen.get().findViewById(R.id.changeUserTypeButton).performClick();
        ShadowLooper.idleMainLooper();
        // recreate destroys and rebuilds the activity as a rotation would, and the fragment
        // manager restores added dialogs into the new instance.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        boolean shown = false;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            // Any restored DoubleButtonTipsDialog counts; its position among the fragments does
            // not matter.
            shown |= f instanceof DoubleButtonTipsDialog;
        }
        assertTrue(shown);
    }
}
