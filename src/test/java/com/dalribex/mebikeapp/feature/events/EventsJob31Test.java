/*
 * Opens the events screen through the app's navigator, with the activity endpoint answered with
 * one campaign. The test waits for the list to fill, then checks that the first page was asked for
 * and that one item is shown. It then lays the list out, taps the row, and expects the web view
 * screen to be started.
 */
package com.dalribex.mebikeapp.feature.events;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import com.dalribex.mebike.server.Replies;
import org.robolectric.RuntimeEnvironment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 31: the events list loads the first page of campaigns, and a tap opens the campaign's web page. */
@RunWith(RobolectricTestRunner.class)
public class EventsJob31Test {

    /** The app reads the server\'s address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job31EventsListOpensCampaignPage() throws Exception {
        AppServer server = AppServer.start("api");
        server.answer("/bike/activity/new", "{\"code\":200,\"message\":\"success\",\"data\":{\"notice\":[{\"id\":7,"
                + "\"noticeTitle\":\"Spring ride\",\"hrefType\":1,\"hrefUrl\":\"http://localhost/spring.html\"}]}}");
        AppState.loginStatus = "token-1";
        // Going through the navigator gives the activity the same start intent the app builds,
        // which is then read back from the application's shadow.
        ActivityNavigator.openEvents(RuntimeEnvironment.getApplication());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class, start).setup().get();

        RecyclerView list = activity.findViewById(R.id.event_recycler_view);
        Replies.until(() -> list.getAdapter().getItemCount() != 0);
        // pageNum is sent as the string "1", so paging starts at 1, not 0.
        assertEquals("1", server.requests("/bike/activity/new").get(0).get("pageNum"));
        assertEquals(1, list.getAdapter().getItemCount());

        // Measuring and layout create the row view that getChildAt(0) returns; without them the
        // row would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // Lets any main-thread work from the click run before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
    }
}
