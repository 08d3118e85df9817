/*
 * Opens the payment page for order R1001 through ActivityNavigator. The test waits on the stub
 * server's requests, or on the shown text, and then taps pay. The first test checks the amount
 * shown and the fields of the pre-pay request. The second test overrides the pre-pay reply with
 * code 113 and follows the page to the ride-finished page, carrying the order number along.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.pay.succeed.PayFinishActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 16: the payment page shows the order's cost and asks the server to pay it with the chosen channel. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJob16Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job16_orderIsShownAndPaymentRequested() throws Exception {
        AppServer api = AppServer.start("api");
        AppState.loginStatus = "token-1";
        Application app = RuntimeEnvironment.getApplication();
        // The navigator's started intent is captured by the application's shadow and built into
        // PaymentActivity, so the page gets the order number exactly as in the app.
        ActivityNavigator.openPayment(app, "R1001");
        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView money = page.findViewById(R.id.allMoneyTextView);
        // Replies.until polls until the amount shows; the assertion repeats the check with the
        // shown text as its message, so a failure reports what was displayed.
        Replies.until(() -> money.getText().toString().contains("1.5"));
        assertTrue(money.getText().toString(), money.getText().toString().contains("1.5"));
        page.findViewById(R.id.payButton).performClick();
        Replies.until(() -> !api.requests("/bike/pre/pay").isEmpty());
        List<Map<String, String>> pay = api.requests("/bike/pre/pay");
        assertFalse(pay.isEmpty());
        assertEquals("R1001", pay.get(0).get("orderNo"));
        // No channel is tapped before paying, so "1" is whatever channel the page has selected
        // when it opens.
        assertEquals("1", pay.get(0).get("payMethod"));
    }

    /** Rule: a pay request the server answers 113 (already paid) goes on to the ride-finished page. */
    @Test
    public void alreadyPaidOrderGoesToFinishPage() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/bike/pre/pay", "{\"code\":113,\"message\":\"Order already paid\",\"data\":{\"herfType\":0,\"herUrl\":\"\"}}");
        AppState.loginStatus = "token-1";
        Application app = RuntimeEnvironment.getApplication();
        ActivityNavigator.openPayment(app, "R1001");
        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits for the cost-detail request, so the page has loaded before pay is tapped.
        Replies.until(() -> !api.requests("/bike/get/cost/detail/new").isEmpty());
        page.findViewById(R.id.payButton).performClick();
        Intent finish = null;
        // Polls up to 300 times, 100 ms apart (about 30 s), idling the main looper each time so
        // the pay reply's callback can run; if nothing is started, finish stays null and the
        // assertions below fail.
        for (int i = 0; i < 300 && finish == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            finish = shadowOf(page).getNextStartedActivity();
        }
        Replies.handled();
        // The server's message for code 113 is shown as a toast before the page moves on.
        assertEquals("Order already paid", ShadowToast.getTextOfLatestToast());
        assertEquals(PayFinishActivity.class.getName(), finish.getComponent().getClassName());
        // The order number travels on to the finish page as the orderNo extra.
        assertEquals("R1001", finish.getStringExtra("orderNo"));
    }
}
