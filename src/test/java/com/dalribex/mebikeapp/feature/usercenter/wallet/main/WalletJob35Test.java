/*
 * Opens MyWalletActivity against a stubbed wallet reply and waits until the balance label shows
 * the stubbed 12.5. It then checks that the invoice button is visible and that the deposit button
 * opens ReturnCashActivity with the deposit amount.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash.ReturnCashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletJob35Test extends UserCenterJobs {

    /** Job 35: the wallet shows the user's balance and invoice entry, and a paid deposit leads to its refund. */
    @Test
    public void job35ViewTheWallet() throws Exception {
        AppServer server = AppServer.start("api");
        // The test expects invoiceOpenFlag 1 to show the invoice button, and depositStatusRM 2
        // with depositAmount 99 to send the deposit button to the refund screen.
        server.answer("/bike/search/my/wallet", "{\"code\":200,\"message\":\"success\",\"data\":{\"miCoinAmount\":12.5,"
                + "\"invoiceOpenFlag\":1,\"depositStatusRM\":2,\"depositAmount\":99,\"depositAmountText\":\"押金\"}}");
        UserCenterJobs.logIn();
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView amount = activity.findViewById(R.id.amountTextView);
        // Polling the label makes the wait end only after the reply has been applied to the
        // screen.
        UserCenterJobs.runUntil(() -> "12.5".contentEquals(amount.getText()));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.invoiceButton).getVisibility());
        activity.findViewById(R.id.cashPledgeButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReturnCashActivity.class.getName(), next.getComponent().getClassName());
        // The amount travels as the string "99.0", the number 99 written as a decimal.
        assertEquals("99.0", next.getStringExtra("amount"));
    }
}
