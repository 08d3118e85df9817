/*
 * Runs AccountCancellationActivity against a stubbed cancellation endpoint. The screen's confirm
 * button opens a dialog, and that dialog's confirm sends the request; the reply either logs the
 * user out or shows a refusal dialog with a follow-up. setUp gives every test a fresh server, a
 * login and a built activity. confirmTopDialog counts requests before pressing so it can wait for
 * exactly the new one, and dialog() picks the newest added DialogFragment. refusal chains these
 * helpers, reads the refusal text and presses its button, so calls can follow one another within
 * one test.
 */
package com.dalribex.mebikeapp.feature.usercenter.other.cancellation;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.pay.payment.PaymentActivity;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: cancelling the account after the confirm dialog, and the server's refusal codes. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationJob29Test extends UserCenterJobs {

    private AppServer server;
    private AccountCancellationActivity activity;

    @Before
    public void setUp() {
        server = AppServer.start("api");
        logIn();
        activity = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
    }

    /** Presses the confirm button of the dialog on top and waits until the request it sends is answered. */
    private void confirmTopDialog() throws Exception {
        ShadowLooper.idleMainLooper();
        // Counting first lets the wait below end on this press's own request, not on one already
        // recorded.
        int sent = server.requests("/bike/user/cancellation").size();
        dialog().requireView().findViewById(R.id.confirmButton).performClick();
        runUntil(() -> server.requests("/bike/user/cancellation").size() > sent);
    }

    private DialogFragment dialog() {
        DialogFragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only attached dialogs count, and with several the last in the list wins; null is
            // returned if none is attached.
            if (f instanceof DialogFragment && f.isAdded()) {
                last = (DialogFragment) f;
            }
        }
        return last;
    }

    @Test
    public void job29CancelledAccountLogsOut() throws Exception {
        activity.findViewById(R.id.confirmButton).performClick();
        confirmTopDialog();
        // A plain cancel is sent with type "0".
        assertEquals("0", server.requests("/bike/user/cancellation").get(0).get("type"));
        assertEquals("账户注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppState.loginStatus);
        // A successful cancel closes the screen as well as clearing the token.
        assertTrue(activity.isFinishing());
    }

    /** Shows the server's refusal of a new cancel request and presses its follow-up button; returns the reason. */
    private String refusal(int code, String data) throws Exception {
        // The message is built from the code, so the returned reason can be checked against it;
        // data is inserted raw, so callers pass JSON text such as null.
        server.answer("/bike/user/cancellation", "{\"code\":" + code + ",\"message\":\"Refused " + code + "\",\"data\":" + data + "}");
        // Lets more than a second pass since the previous press.
        Thread.sleep(1100);
        activity.findViewById(R.id.confirmButton).performClick();
        confirmTopDialog();
        // Read after the reply has arrived, when the top dialog is the refusal dialog.
        String reason = ((TextView) dialog().requireView().findViewById(R.id.contentTextView)).getText().toString();
        // Pressing the refusal dialog's confirm runs the follow-up tied to the code.
        dialog().requireView().findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        return reason;
    }

    /** Refusals -30..-39 show the server's reason with a follow-up: -31 pays the order, -32 opens the wallet, -33 asks again with type 1. */
    @Test
    public void refusalCodesLeadToTheirFollowUp() throws Exception {
        // -31 carries an orderNo, and its follow-up starts payment for that order.
        assertEquals("Refused -31", refusal(-31, "{\"orderNo\":\"R31\"}"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("R31", pay.getStringExtra("orderNo"));

        assertEquals("Refused -32", refusal(-32, "null"));
        assertEquals(MyWalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertEquals("Refused -33", refusal(-33, "null"));
        // The -33 follow-up sends a fourth request on its own, after the three presses recorded at
        // indexes 0, 1 and 2.
        runUntil(() -> server.requests("/bike/user/cancellation").size() == 4);
        // Index 3 is the automatic retry, sent with type "1"; index 2 below is the third press,
        // still sent with type "0".
        assertEquals("1", server.requests("/bike/user/cancellation").get(3).get("type"));
        assertEquals("0", server.requests("/bike/user/cancellation").get(2).get("type"));
    }
}
