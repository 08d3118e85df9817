/*
 * Follows the splash advert across two returns to the foreground. After a normal launch reaches
 * the home screen, the notice endpoint is answered with one advert. The number of notice requests
 * so far is kept, so only later requests are looked at. The first return must log a launch and
 * request notices again, and the advert data is then stored in preferences. The second return
 * opens the advert screen with its close button, records an open time, and the screen finishes on
 * its own.
 */
package com.dalribex.mebikeapp.feature.appstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.AppScreens;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.preference.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2: when the app comes back to the foreground on the home screen it logs the launch and
 * fetches the splash advert; on the next return it shows that advert, which closes by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundAdvertJob2Test {

    /**
     * One advert for position 1, the same position the notice request on return is later expected
     * to carry; its image and page point at a local port.
     */
    private static final String ADVERT = "{\"code\":200,\"message\":\"success\",\"data\":{\"noticeVos\":[{\"id\":7,"
            + "\"noticeTitle\":\"新春骑行季\",\"imgUrl\":\"http://127.0.0.1:9/ad.png\",\"hrefType\":1,"
            + "\"hrefUrl\":\"http://127.0.0.1:9/ad.html\",\"adPosition\":1,\"adIntervalTime\":30,"
            + "\"startTimer\":0,\"endTimer\":4102444800000}]}}";

    @BeforeClass
    public static void startServer() {
        AppScreens.startServer();
    }

    @Test
    public void job2_returnToForegroundShowsTheSplashAdvert() {
        AppServer server = AppScreens.server();
        AppScreens.grantPermissions();
        // Marks the guide as already seen, so the launch below goes past the guide to the home
        // screen, which next() then waits for.
        AppPrefs.setGuideShown();
        AppScreens.launch();
        AppScreens.next(MainActivity540.class);
        Replies.handled();
        server.answer("/bike/select/notice", ADVERT);
        // Notice requests made during launch are counted, so the wait and the adPosition check
        // look only at the request sent on return, at index notices.
        int notices = server.requests("/bike/select/notice").size();

        AppScreens.backgroundAndReturn();
        // Both conditions must hold: the launch log and a notice request newer than the counted
        // ones.
        AppScreens.waitFor(() -> !server.requests("/bike/launch/log").isEmpty()
                && server.requests("/bike/select/notice").size() > notices);
        Replies.handled();
        assertEquals("1", AppScreens.sent(server, "/bike/launch/log", "logType"));
        assertEquals("1", server.requests("/bike/select/notice").get(notices).get("adPosition"));
        // The stored advert data is what the second return reads to decide that it shows the
        // advert screen.
        assertFalse(AppPrefs.getSplashAdvertData().isEmpty());

        AppScreens.backgroundAndReturn();
        AdvertisementActivity advert = AppScreens.next(AdvertisementActivity.class);
        assertEquals(View.VISIBLE, advert.findViewById(R.id.shutdownButton).getVisibility());
        assertTrue(AppPrefs.getSplashAdvertOpenTimer() > 0);
        // Waits until the advert screen finishes itself, with no tap on the close button.
        AppScreens.waitFor(advert::isFinishing);
    }
}
