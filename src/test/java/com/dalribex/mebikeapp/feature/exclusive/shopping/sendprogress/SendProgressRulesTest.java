/*
 * Robolectric tests of how the progress screen's launch extras choose its data source. With state
 * 0 and goPage 1 it asks the enterprise progress list and never the order list. With state 1 and a
 * battery-swap id it asks the free-change endpoint and sets its title. In that case the bottom
 * button also cancels by that id and closes the screen.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Routing of the progress screen (job 57): which list it asks for, and cancelling a battery-swap order. */
@RunWith(RobolectricTestRunner.class)
public class SendProgressRulesTest extends ExclusiveJobs {

    /**
     * Copies the given extras onto an intent aimed at the progress screen and launches it fully
     * set up.
     */
    private static SendProgressActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendProgressActivity.class).putExtras(extras);
        return Robolectric.buildActivity(SendProgressActivity.class, intent).setup().get();
    }

    @Test
    public void enterpriseOrderAsksForTheEnterpriseProgress() throws Exception {
        AppServer api = AppServer.start("api");
        ExclusiveJobs.logIn();
        // No reply is stubbed here; only which endpoint is called, and with what, is checked.
        open(new Intent().putExtra("state", 0).putExtra("orderNo", "E300").putExtra("goPage", 1));
        ExclusiveJobs.runUntil(() -> !api.requests("/pmall/enterprise/process/list/v1").isEmpty());

        assertEquals("1", api.requests("/pmall/enterprise/process/list/v1").get(0).get("selectType"));
        // The order progress endpoint is never called when the enterprise page is chosen.
        assertTrue(api.requests("/pmall/order/process/list/v3").isEmpty());
    }

    @Test
    public void batterySwapOrderIsCancelledByItsId() throws Exception {
        AppServer api = AppServer.start("api");
        // The reply allows cancelling and carries no steps.
        api.answer("/bike/knight/get/free/change", "{\"code\":200,\"message\":\"success\",\"data\":{\"cancelOrderFlag\":1,\"processes\":[]}}");
        ExclusiveJobs.logIn();
        // The battery-swap id is passed as a long and is expected in the request as "77".
        SendProgressActivity screen = open(new Intent().putExtra("state", 1).putExtra("changeBatteryId", 77L));
        ExclusiveJobs.runUntil(() -> !api.requests("/bike/knight/get/free/change").isEmpty());
        assertEquals("77", api.requests("/bike/knight/get/free/change").get(0).get("id"));
        assertEquals("免费换电", screen.getTitle().toString());

        screen.findViewById(R.id.bottomViewOkOnlyTv).performClick();
        // Cancelling closes the screen, so the test waits until it is finishing before reading the
        // cancel request.
        ExclusiveJobs.runUntil(screen::isFinishing);
        assertEquals("77", api.requests("/bike/knight/cancel/battery/order").get(0).get("changeBatteryId"));
    }
}
