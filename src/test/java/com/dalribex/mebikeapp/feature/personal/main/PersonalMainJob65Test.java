/*
 * Drives the personal main screen's tab bar and its find tab under Robolectric. When logged out,
 * one fragment shows in the container, and tapping the tab titled 我的 starts the login screen
 * without switching fragments. With a login status set, the same tap shows a UserCenterFragment.
 * The find tab is hosted alone, refreshed and destroyed, while RxJava errors are collected to
 * prove no late reply fails. Helpers find a tab by its title text and list the fragments visible
 * in the container.
 */
package com.dalribex.mebikeapp.feature.personal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.feature.login.LoginNewActivity;
import com.dalribex.mebikeapp.feature.personal.main.find.FindFragment;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterFragment;
import com.dalribex.mebikeapp.common.AppState;

import io.reactivex.plugins.RxJavaPlugins;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Job 65: the personal version's main tabs; every tab but the first needs a login. */
@RunWith(RobolectricTestRunner.class)
public class PersonalMainJob65Test {

    @Test
    public void job65_firstTabIsOpenAndTheOthersAskForALogin() {
        AppServer.start("api");
        // An empty login status makes the first tap go to the login screen; "token-7" below lets
        // it through.
        AppState.loginStatus = "";
        PersonalMainActivity main = Robolectric.buildActivity(PersonalMainActivity.class).setup().get();
        // Runs posted main-thread work so fragment transactions finish before fragments are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown(main).size());
        Fragment first = shown(main).get(0);

        tab(main, "我的").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginNewActivity.class.getName(), lastStarted());
        // The same fragment is still shown, so the tap did not switch tabs.
        assertEquals(first, shown(main).get(0));

        AppState.loginStatus = "token-7";
        tab(main, "我的").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown(main).size());
        assertTrue(shown(main).get(0) instanceof UserCenterFragment);
    }

    /** The find tab closed while its news request runs: the request goes with it, so no reply reaches (and crashes on) the gone view. */
    @Test
    public void findTabClosedBeforeItsReplyTakesNoLateNews() throws Exception {
        AppServer api = AppServer.start("api");
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go into crashes for the final check. The finally block
        // resets the handler to null so later tests get the default one.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            FindFragment find = new FindFragment();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            Replies.handled();
            // Adding the fragment sends exactly one news request.
            assertEquals(1, api.requests("/bike/getAllFakeNews").size());

            // A pull to refresh sends the request again; the tab closes before its reply is handled.
            find.onRefresh(find.getView().findViewById(R.id.refreshLayout));
            // The host is destroyed right after the refresh, so that refresh's reply can only be
            // handled after the view is gone.
            host.pause().stop().destroy();
            Replies.handled();
            // An empty list equals crashes only if no error arrived.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    private static java.util.List<Fragment> shown(PersonalMainActivity main) {
        java.util.List<Fragment> list = new java.util.ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts as shown only if it is added, not hidden and placed in
            // containerLayout; hidden tab fragments stay in the manager.
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.containerLayout) {
                list.add(f);
            }
        }
        return list;
    }

    private static View tab(PersonalMainActivity main, String title) {
        View view = find(main.findViewById(R.id.tabLayout), title);
        // Climbs from the matched text to the enclosing CommonPagerTitleView, the view the test
        // clicks. A title that is not found gives null and fails here.
        while (!(view instanceof CommonPagerTitleView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * A depth-first search that returns the first TextView whose text equals the given one, or
     * null if none matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen started last. */
    private static String lastStarted() {
        // Takes one started intent, then clears the queue, so the next call only sees screens
        // started after this one. If nothing was started, this fails with a NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return intent.getComponent().getClassName();
    }
}
