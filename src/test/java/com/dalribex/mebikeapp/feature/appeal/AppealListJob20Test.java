/*
 * Checks the appeal list screen end to end. The list endpoint is answered with one appeal for
 * order A100, the screen is built directly, and the test waits for its adapter to fill. It then
 * checks that exactly one list request was sent, checks the reason row's label text, and checks
 * that tapping the row starts the detail screen with that order number.
 */
package com.dalribex.mebikeapp.feature.appeal;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.AppealDetailActivity;
import com.dalribex.mebikeapp.feature.appeal.appeal_list.AppealListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: the appeal list shows the user's appeals, and a tap opens that appeal's detail. */
@RunWith(RobolectricTestRunner.class)
public class AppealListJob20Test {

    /** The app reads the server\'s address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job20AppealListOpensDetail() throws Exception {
        // The answers and recorded requests are read from this handle. The class-level start only
        // makes the address known at app start.
        AppServer server = AppServer.start("api");
        server.answer("/bike/order/appeal/list", "{\"code\":200,\"message\":\"success\",\"data\":[{\"orderNo\":\"A100\","
                + "\"reason\":\"Lock failed\",\"explain\":\"Pending\",\"color\":\"#FF8800\",\"createTimeStr\":\"2026-12-01\"}]}");
        AppState.loginStatus = "token-1";
        AppealListActivity activity = Robolectric.buildActivity(AppealListActivity.class).setup().get();

        // This id comes from the app module's R class, while the item ids below come from
        // com.dalribex.mebike.R.
        RecyclerView list = activity.findViewById(com.dalribex.mebikeapp.R.id.recyclerview);
        Replies.until(() -> list.getAdapter().getItemCount() != 0);
        // Exactly one request shows that building the screen loaded the list a single time.
        assertEquals(1, server.requests("/bike/order/appeal/list").size());
        list.measure(0, 0);
        // Measuring and laying out creates the row views; without this, getChildAt(0) returns
        // null.
        list.layout(0, 0, 1000, 2000);
        TextView reason = list.getChildAt(0).findViewById(R.id.reasonAppealListItem);
        // The row shows the server's reason after a fixed label prefix followed by two spaces.
        assertEquals("申诉原因:  Lock failed", reason.getText().toString());

        // Tapping the row starts the detail screen; the started intent is then read from the
        // activity's shadow.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppealDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A100", detail.getStringExtra("orderNo"));
    }
}
