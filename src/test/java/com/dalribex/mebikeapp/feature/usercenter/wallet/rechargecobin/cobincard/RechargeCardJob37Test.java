/*
 * Tests the recharge card screen: a typed card password is submitted, and the outcome is the
 * success screen, an on-the-spot refusal or the failure dialog. The result is held back on the
 * main looper's clock. For that reason the success and failure tests advance the clock in 100 ms
 * steps inside runUntil instead of idling once. The blank-password test logs in to nothing and
 * scripts no reply, because no request may be made.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.dialog.RechargeDialog;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincardsuccess.CobinCardSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RechargeCardJob37Test extends UserCenterJobs {

    /** Job 37: the card's password goes to the server and the success screen shows the amount it paid in. */
    @Test
    public void job37RedeemARechargeCard() throws Exception {
        AppServer server = AppServer.start("api");
        // payAmount arrives as the string 50. The success screen must receive it as the double
        // 50.0 under money, with payTime passed on unchanged under time.
        server.answer("/bike/micard/pay", "{\"code\":200,\"message\":\"success\",\"data\":{\"payAmount\":\"50\",\"payTime\":\"2026-12-14 06:00\"}}");
        UserCenterJobs.logIn();
        RechargeCobinCardActivity activity = Robolectric.buildActivity(RechargeCobinCardActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.cobinCardPasswordEt)).setText(" 1234-5678 ");
        // The password was typed with spaces around it, and the request must carry it trimmed to
        // 1234-5678.
        activity.findViewById(R.id.cobinCardRechargeTextView).performClick();
        // The app holds the result back until 3 s after the submit, on the main looper's clock, which runs on
        // while waiting.
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found. A lambda can only
        // capture effectively final locals, and getNextStartedActivity removes the intent it
        // returns, so the intent could not simply be read again afterwards.
        UserCenterJobs.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // Each poll takes the next started intent. While none has been started it gets null,
            // and the loop goes on.
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });

        assertEquals("1234-5678", server.requests("/bike/micard/pay").get(0).get("password"));
        assertEquals(CobinCardSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        // A delta of 0.0 demands exactly 50.0. A missing extra gives the default 0 and fails.
        assertEquals(50.0, next[0].getDoubleExtra("money", 0), 0.0);
        assertEquals("2026-12-14 06:00", next[0].getStringExtra("time"));
    }

    /** Job 37's rule: an empty (or blank) card password is refused on the spot, with nothing sent. */
    @Test
    public void blankCardPasswordIsRefusedWithoutARequest() throws Exception {
        AppServer server = AppServer.start("api");
        RechargeCobinCardActivity activity = Robolectric.buildActivity(RechargeCobinCardActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.cobinCardPasswordEt)).setText("   ");
        // Three spaces count as empty, so the click is refused before any request is sent.
        activity.findViewById(R.id.cobinCardRechargeTextView).performClick();
        // Idling lets the posted toast be shown so its text can be read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入充值卡密码", ShadowToast.getTextOfLatestToast());
        // The path was never called, so its request list is empty.
        assertTrue(server.requests("/bike/micard/pay").isEmpty());
    }

    /** Job 37: a recharge the server cannot answer ends the wait with the failure dialog. */
    @Test
    public void unansweredRechargeShowsTheFailure() throws Exception {
        AppServer server = AppServer.start("api");
        // With no answer for the path the server replies 404.
        server.answer("/bike/micard/pay", null);
        UserCenterJobs.logIn();
        RechargeCobinCardActivity activity = Robolectric.buildActivity(RechargeCobinCardActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.cobinCardPasswordEt)).setText("1234-5678");
        activity.findViewById(R.id.cobinCardRechargeTextView).performClick();
        // The failure dialog is registered under the tag tipsDialog. Stepping the clock while
        // polling lets the held-back result arrive.
        UserCenterJobs.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return activity.getSupportFragmentManager().findFragmentByTag("tipsDialog") != null;
        });

        // Only one request has been made by the time the failure dialog appears.
        assertEquals(1, server.requests("/bike/micard/pay").size());
        // No RechargeDialog may still be showing, and the screen must stay open after the failure.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof RechargeDialog && d.isShowing()));
        assertFalse(activity.isFinishing());
    }
}
