/*
 * Covers the order appeal screen: one valid submission, and one refused because no reason was
 * picked. Setup answers the reason list with two reasons and the appeal endpoint with a message.
 * It then opens the screen through the app's navigator for order A100, so the activity gets the
 * real start intent, and waits until the reason list has items before laying it out. Each test
 * clicks through the laid-out rows and reads back what the server recorded.
 */
package com.dalribex.mebikeapp.feature.appeal;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dalribex.mebike.server.Replies;
import org.robolectric.RuntimeEnvironment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: appealing an order: pick a reason, write why, submit, and the success dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class AppealJob20Test {

    /** The app reads the server\'s address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    private AppServer server;
    private AppealActivity activity;

    @Before
    public void setUp() throws Exception {
        // The class-level start covers the app's one-time address read. This per-test handle is
        // the one the answers are registered on and the recorded requests are read from.
        server = AppServer.start("api");
        server.answer("/bike/search/appeal/reason", "{\"code\":200,\"message\":\"success\",\"data\":"
                + "[{\"reasonId\":3,\"reason\":\"Lock failed\"},{\"reasonId\":4,\"reason\":\"Wrong fee\"}]}");
        server.answer("/bike/order/appeal/v2", "{\"code\":200,\"message\":\"Appeal received\",\"data\":null}");
        AppState.loginStatus = "token-1";
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityNavigator.openAppeal(app, "A100");
        // Builds the activity from the intent the navigator just started, so the order number
        // extra arrives exactly as the app packs it.
        activity = Robolectric.buildActivity(AppealActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView reasons = activity.findViewById(R.id.reasonAppealRv);
        Replies.until(() -> reasons.getAdapter().getItemCount() != 0);
        // A RecyclerView creates no child rows until it is measured and laid out. Without these
        // two calls, getChildAt(1) in the test would return null.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 1000);
    }

    /**
     * Polls the recorded requests through Replies.until, so it gives up after that helper's limit
     * instead of hanging when the request never comes.
     */
    private void waitFor(String path) throws InterruptedException {
        Replies.until(() -> !server.requests(path).isEmpty());
    }

    @Test
    public void job20AppealIsSentAndAcknowledged() throws Exception {
        RecyclerView reasons = activity.findViewById(R.id.reasonAppealRv);
        // Row 1 is the second reason, reasonId 4 "Wrong fee", which the assertions below expect to
        // see sent.
        reasons.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.adviceAppealEt)).setText("  Charged twice  ");
        activity.findViewById(R.id.appealOkTv).performClick();
        // The submit goes out asynchronously, so the recorded request is waited for before it is
        // read.
        waitFor("/bike/order/appeal/v2");

        Map<String, String> sent = server.requests("/bike/order/appeal/v2").get(0);
        assertEquals("A100", sent.get("orderNo"));
        assertEquals("4", sent.get("reasonId"));
        assertEquals("Wrong fee", sent.get("reason"));
        // The advice is sent trimmed: "  Charged twice  " arrives as "Charged twice".
        assertEquals("Charged twice", sent.get("content"));
        // Scans every fragment for the success dialog. If none was shown, dialog stays null and
        // the assertion below fails with a NullPointerException.
        AppealSucceedDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppealSucceedDialog) {
                dialog = (AppealSucceedDialog) f;
            }
        }
        // The dialog text is the message field of the server's appeal answer, not a fixed string
        // in the app.
        assertEquals("Appeal received",
                ((TextView) dialog.requireView().findViewById(R.id.appealMessageTv)).getText().toString());
    }

    @Test
    public void appealWithoutReasonIsNotSent() throws Exception {
        activity.findViewById(R.id.appealOkTv).performClick();
        // Runs pending main-thread work so the toast is posted before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请先选择申诉理由", ShadowToast.getTextOfLatestToast());
        // No request was recorded: the missing reason stops the submit on the device.
        assertTrue(server.requests("/bike/order/appeal/v2").isEmpty());
    }
}
