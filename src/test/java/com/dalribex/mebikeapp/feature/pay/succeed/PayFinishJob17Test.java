/*
 * Opens the ride-finished page for order R1001, waits until its amount field contains 1.5, then
 * checks the order number the page asked the server for.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: the ride-finished page shows what the finished order cost. */
@RunWith(RobolectricTestRunner.class)
public class PayFinishJob17Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job17_finishedRideShowsItsAmount() throws Exception {
        AppServer api = AppServer.start("api");
        AppState.loginStatus = "token-1";
        Application app = RuntimeEnvironment.getApplication();
        // The navigator's intent is taken from the application's shadow, so the page reads the
        // order number the same way it does in the app.
        ActivityNavigator.openPayFinish(app, "R1001");
        PayFinishActivity page = Robolectric.buildActivity(PayFinishActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView money = page.findViewById(R.id.allMoneyTextView);
        // Polls until the amount appears; only then has the finish request surely been made, so
        // the next line can read it.
        Replies.until(() -> money.getText().toString().contains("1.5"));
        assertEquals("R1001", api.requests("/bike/get/order/finish").get(0).get("orderNo"));
        // The shown text is passed as the message, so a failure shows what the field held.
        assertTrue(money.getText().toString(), money.getText().toString().contains("1.5"));
    }
}
