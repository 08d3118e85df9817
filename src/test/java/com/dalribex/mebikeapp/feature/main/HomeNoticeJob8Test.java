/*
 * Checks that a notice reply with one banner makes the home banner visible, that tapping the
 * banner starts a page, and that the tap logs the notice to /bike/add/noticeLog. The id 7 in the
 * reply comes back as the string id parameter of the log request.
 */
package com.dalribex.mebikeapp.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 8: the home shows the server's banner, a tap on it opens its page and is logged. */
@RunWith(RobolectricTestRunner.class)
public class HomeNoticeJob8Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job8_homeBannerShowsAndOpens() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/bike/select/notice", "{\"code\":200,\"message\":\"success\",\"data\":{\"noticeVos\":[{\"id\":7,"
                + "\"adPosition\":9,\"noticeTitle\":\"Free rides today\",\"noticeContent\":\"\",\"noticeName\":\"free\","
                + "\"imgUrl\":\"\",\"hrefType\":1,\"hrefUrl\":\"https://example.org/free\",\"shareFlag\":0}]}}");
        MainActivity540 home = HomeScreens.startHome(api);
        assertFalse(api.requests("/bike/select/notice").isEmpty());
        View banner = home.findViewById(R.id.bannerImageView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Activities started while the home screen opened are drained first, so the next started
        // intent can only come from the banner tap.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // only what the tap starts counts
        }
        // A second of main looper time runs the delayed tasks still pending before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        banner.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertNotNull(page);
        HomeScreens.waitFor(api, "/bike/add/noticeLog", 1);
        assertEquals("7", api.requests("/bike/add/noticeLog").get(0).get("id"));
    }
}
