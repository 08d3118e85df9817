/*
 * Pays the cash deposit through the deposit screen. The guarantee query reply fills the amount and
 * labels the button. Confirm opens the same BuyInfiniteCardDialog the card purchase uses, and
 * confirming with the wechatPayLayout row posts to /bike/pre/pay.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;
import com.dalribex.mebikeapp.feature.infinitecard.dialog.BuyInfiniteCardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyCashDepositJob46Test {

    /** Job 46: paying the cash deposit by WeChat sends a deposit order (payment type 7) for the shown amount. */
    @Test
    public void job46PayTheCashDeposit() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        // A payList status of 0 is the unpaid case, so the button reads "缴纳" rather than "提现";
        // both guaranteeAmount and the row title are 99.
        server.answer("/bike/guarantee/query", "{\"code\":200,\"message\":\"success\",\"data\":{\"currentMiCoin\":0,"
                + "\"subMiCoin\":0,\"refundStatus\":0,\"withdrawApplicationId\":\"\",\"guaranteeTitle\":\"押金\","
                + "\"guaranteeMiCoin\":0,\"guaranteeAmount\":99,\"guaranteeDesc\":\"\",\"contentList\":[],"
                + "\"payList\":[{\"status\":0,\"listType\":0,\"title\":\"99\"}]}}");
        BuyCashDepositActivity screen = Robolectric.buildActivity(BuyCashDepositActivity.class).setup().get();
        TextView confirm = screen.findViewById(R.id.confirmButton);
        // Waiting on the button label proves the query reply was applied before the amount is read
        // and the click is made.
        CardJobs.runUntil(() -> "缴纳".contentEquals(confirm.getText()));
        assertEquals("99", ((TextView) screen.findViewById(R.id.amountTextView)).getText().toString());
        confirm.performClick();
        CardJobs.runUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        BuyInfiniteCardDialog pay = (BuyInfiniteCardDialog) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        pay.getContentView().findViewById(R.id.wechatPayLayout).performClick();
        pay.getContentView().findViewById(R.id.confirmButton).performClick();
        CardJobs.runUntil(() -> !server.requests("/bike/pre/pay").isEmpty());

        // Only paymentType is checked: "7" here tells this order apart from the card order's "6".
        assertEquals("7", server.requests("/bike/pre/pay").get(0).get("paymentType"));
    }
}
