/*
 * Launches the app cold twice and follows the screens it opens. On the first run, the splash leads
 * to the guide; the test jumps to its third page and taps its OK button. The home screen must
 * follow, with the guide-shown flag set and a version check sent with the location's area code.
 * The second launch must go from the splash straight to the home screen, because the flag is now
 * set.
 */
package com.dalribex.mebikeapp.feature.appstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.AppScreens;
import com.dalribex.mebikeapp.base.GDTSplashActivity;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.preference.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1: the app starts from the manifest's launcher: the splash asks for its permissions, shows
 * no ad (none fills), opens the guide on the first run and the home screen after it and on later
 * runs. Each screen's texts are printed as it comes up (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchJob1Test {

    @BeforeClass
    public static void startServer() {
        AppScreens.startServer();
    }

    @Test
    public void job1_splashThenGuideOnFirstRunThenHome() {
        AppServer server = AppScreens.server();
        AppScreens.grantPermissions();

        Activity splash = AppScreens.launch();
        assertTrue(splash instanceof GDTSplashActivity);
        GuideActivity guide = AppScreens.next(GuideActivity.class);

        ViewPager pages = guide.findViewById(R.id.vpGuide);
        // Index 2 is the third page, where the OK button is. Passing false skips the smooth
        // scroll, so the page is in place after the idle below.
        pages.setCurrentItem(2, false);
        AppScreens.idle();
        // The pager also keeps neighbouring pages attached, and they may hold views with the same
        // id. The button is therefore looked up only inside the page now shown.
        shownPage(pages).findViewById(R.id.tvOkGuide).performClick();
        AppScreens.next(MainActivity540.class);
        assertTrue(AppPrefs.isFirstGuideShown());
        // The version check goes out after the home screen opens, so it is waited for before being
        // read.
        AppScreens.waitFor(() -> !server.requests("/bike/check/version").isEmpty());
        assertEquals("310101", server.requests("/bike/check/version").get(0).get("adCode"));

        // A later run: the splash waits for an ad, none fills, and it goes on to the home screen.
        assertTrue(AppScreens.launch() instanceof GDTSplashActivity);
        // On this run, next() accepts only the home screen; if the guide opened again, the test
        // would fail here.
        AppScreens.next(MainActivity540.class);
    }

    /** The page the pager shows. */
    private static View shownPage(ViewPager pages) {
        // The shown page is the child whose left edge equals the pager's scroll offset. For
        // example, with page width w, page 2 has left 2w and scrollX is 2w after
        // setCurrentItem(2).
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                return pages.getChildAt(i);
            }
        }
        // Reached when no attached child lines up with the scroll offset, for example before any
        // layout has run.
        throw new AssertionError("no page shown");
    }
}
