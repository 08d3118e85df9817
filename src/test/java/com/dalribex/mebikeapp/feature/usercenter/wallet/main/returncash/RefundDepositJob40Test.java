/*
 * Drives the deposit refund screen end to end against the scripted API server. Each test starts
 * the server, logs in, opens the screen through the navigator, taps the refund button and confirms
 * in the dialog tagged LeftRightButtonTipsDialog. One test checks the refund request and the
 * success screen it leads to. The other scripts a refusal with code 180 and follows the second
 * dialog to the withdrawal form. The main looper is idled after each tap, so queued UI work such
 * as the dialog exists before it is looked up.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.dalribex.mebikeapp.feature.usercenter.wallet.ReturnCashSuccessActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.WithdrawalActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefundDepositJob40Test extends UserCenterJobs {

    /** Job 40: a paid deposit is refunded once the user confirms, and the success screen says what the server said. */
    @Test
    public void job40RefundTheDeposit() throws Exception {
        AppServer server = AppServer.start("api");
        // Only the refund path is given a reply. Its title 99元 is what the success screen must
        // later receive as its amount extra, rather than the amount the screen was opened with.
        server.answer("/bike/refund/deposit", "{\"code\":200,\"message\":\"success\",\"data\":{\"title\":\"99元\",\"content\":\"1-3个工作日到账\"}}");
        UserCenterJobs.logIn();
        // The navigator only records an intent on the application. The activity is then built from
        // that intent, so the extras "99" and 2 reach the screen as they would in a real launch.
        ActivityNavigator.openReturnCash(RuntimeEnvironment.getApplication(), "99", 2, null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReturnCashActivity activity = Robolectric.buildActivity(ReturnCashActivity.class, open).setup().get();
        // The screen first asks whether deposit refunds are open. Waiting for that request and
        // then idling lets its reply be applied before the amount text is read.
        UserCenterJobs.runUntil(() -> !server.requests("/bike/isOpen/refund/deposit").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("99", ((TextView) activity.findViewById(R.id.tvReturnCashMoney)).getText().toString());

        activity.findViewById(R.id.btReturnCash).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LeftRightButtonTipsDialog");
        confirm.requireView().findViewById(R.id.confirmButton).performClick();
        // Finishing is the sign that the refund reply was handled and the next screen was started.
        UserCenterJobs.runUntil(activity::isFinishing);

        // Requests come back per path as maps of form fields, with the first call at index 0. The
        // refund carries returnDepositType 1 even though the screen was opened with 2.
        assertEquals("1", server.requests("/bike/refund/deposit").get(0).get("returnDepositType"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReturnCashSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("99元", next.getStringExtra("amount"));
    }

    /** Job 40's error codes: an account the refund can't go back to (180) offers the manual Alipay withdrawal of job 41. */
    @Test
    public void refundRefusedForTheAccountOffersManualWithdrawal() throws Exception {
        AppServer server = AppServer.start("api");
        server.answer("/bike/refund/deposit", "{\"code\":180,\"message\":\"账户异常\",\"data\":null}");
        UserCenterJobs.logIn();
        ActivityNavigator.openReturnCash(RuntimeEnvironment.getApplication(), "99", 2, null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReturnCashActivity activity = Robolectric.buildActivity(ReturnCashActivity.class, open).setup().get();
        activity.findViewById(R.id.btReturnCash).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LeftRightButtonTipsDialog");
        confirm.requireView().findViewById(R.id.confirmButton).performClick();
        // The refusal dialog uses the same tag as the confirm dialog. A check for non-null alone
        // would pass at once while the confirm dialog is still registered, so the wait also
        // requires a different instance under that tag.
        UserCenterJobs.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LeftRightButtonTipsDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("LeftRightButtonTipsDialog") != confirm);

        DialogFragment refused = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LeftRightButtonTipsDialog");
        assertEquals("去手动提现", ((TextView) refused.requireView().findViewById(R.id.confirmButton)).getText().toString());
        // No idle is needed after this tap: the withdrawal form's start is already recorded when
        // the next line reads it.
        refused.requireView().findViewById(R.id.confirmButton).performClick();
        assertEquals(WithdrawalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
