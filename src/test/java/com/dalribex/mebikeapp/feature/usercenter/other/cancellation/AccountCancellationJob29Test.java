package com.dalribex.mebikeapp.feature.usercenter.other.cancellation;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 29: cancelling the account after the confirm dialog, and the server's refusal codes. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationJob29Test {

    /** The app reads the server\'s address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    private AppServer server;
    private AccountCancellationActivity activity;

    @Before
    public void setUp() {
        server = AppServer.start("api");
        AppState.loginStatus = "token-1";
        activity = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
    }

    /** Clicks "cancel the account", confirms in the dialog, and waits for the server's answer. */
    private void confirm() throws InterruptedException {
        activity.findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        int sent = server.requests("/bike/user/cancellation").size();
        dialog().requireView().findViewById(R.id.confirmButton).performClick();
        for (int i = 0; i < 50 && server.requests("/bike/user/cancellation").size() == sent; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    private DialogFragment dialog() {
        DialogFragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                last = (DialogFragment) f;
            }
        }
        return last;
    }

    @Test
    public void job29CancelledAccountLogsOut() throws Exception {
        confirm();
        assertEquals("0", server.requests("/bike/user/cancellation").get(0).get("type"));
        assertEquals("账户注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppState.loginStatus);
        assertTrue(activity.isFinishing());
    }

    /** Codes -30..-39 show the server's reason with a follow-up; -33 confirms and asks again with type 1. */
    @Test
    public void refusalCodesShowTheServersReason() throws Exception {
        server.answer("/bike/user/cancellation", "{\"code\":-33,\"message\":\"Coupons will be lost\",\"data\":null}");
        confirm();
        DialogFragment refusal = dialog();
        assertEquals("Coupons will be lost",
                ((TextView) refusal.requireView().findViewById(R.id.contentTextView)).getText().toString());

        refusal.requireView().findViewById(R.id.confirmButton).performClick();
        for (int i = 0; i < 50 && server.requests("/bike/user/cancellation").size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("1", server.requests("/bike/user/cancellation").get(1).get("type"));
    }
}
