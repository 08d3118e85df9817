/*
 * Robolectric test run against an AppServer started for "api" after CardJobs.logIn. It checks that
 * yesterday's income shows the withdrawable amount and that the quit-adoption screen shows order
 * A9's capital and income. Confirming sends the refund request for A9 and opens its refund
 * progress with intent type 2.
 */
package com.dalribex.mebikeapp.feature.adoptbike.quitadopt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.adoptbike.withdrawdeposit.AdoptRefundResultActivity;
import com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.YesterdayIncomeActivity;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuitAdoptJob50Test {

    /** Job 50: yesterday's income shows the withdrawable reward; quitting an adoption opens its refund progress. */
    @Test
    public void job50YesterdayIncomeAndQuitAdoption() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        // The amount "12.3" in this reply is expected below as "￥12.30", with two decimals.
        server.answer("/bike/user/profit/info", "{\"code\":200,\"message\":\"success\",\"data\":{\"profitShowType\":1,"
                + "\"shareReward\":5,\"inviteCount\":0,\"yesterdayTotalAmount\":\"1.2\",\"totalAmount\":\"9\","
                + "\"yesterdayShareTotalAmount\":\"0\",\"shareTotalAmount\":\"0\",\"yesterdayMiTotalAmount\":\"0\","
                + "\"miTotalAmount\":\"0\",\"yesterdayMiShareTotalAmount\":\"0\",\"miShareTotalAmount\":\"0\","
                + "\"amount\":\"12.3\",\"shareIncomeBonus\":0}}");
        // The orderAmount "3999" is expected as "￥3999", without added decimals, and profitAmount
        // "88" as "88元".
        server.answer("/bike/adopt/refund/order/detail", "{\"code\":200,\"message\":\"success\",\"data\":{"
                + "\"orderAmount\":\"3999\",\"beginTime\":\"2026-01-01\",\"endTime\":\"2027-01-01\",\"product_id\":1,"
                + "\"profitAmount\":\"88\",\"profitMiCoin\":\"0\"}}");
        YesterdayIncomeActivity income = Robolectric.buildActivity(YesterdayIncomeActivity.class).setup().get();
        TextView withdrawable = income.findViewById(R.id.canWithdrawDepositAmountTextView);
        CardJobs.runUntil(() -> "￥12.30".contentEquals(withdrawable.getText()));

        // The order number comes only from this extra, and both requests below must carry it.
        QuitAdoptActivity quit = Robolectric.buildActivity(QuitAdoptActivity.class,
                new Intent().putExtra("orderNo", "A9")).setup().get();
        TextView capital = quit.findViewById(R.id.adoptCapitalTextView);
        CardJobs.runUntil(() -> "￥3999".contentEquals(capital.getText()));
        assertEquals("88元", ((TextView) quit.findViewById(R.id.adoptAccumulatedIncomeTextView)).getText().toString());
        assertEquals("A9", server.requests("/bike/adopt/refund/order/detail").get(0).get("orderNo"));
        quit.findViewById(R.id.confirmButton).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still read it.
        CardJobs.runUntil(() -> shadowOf(quit).peekNextStartedActivity() != null);

        assertEquals("A9", server.requests("/bike/adopt/refund").get(0).get("orderNo"));
        Intent next = shadowOf(quit).getNextStartedActivity();
        assertEquals(AdoptRefundResultActivity.class.getName(), next.getComponent().getClassName());
        // The refund progress is opened with intent type 2 and the same order number.
        assertEquals(2, next.getIntExtra("intentType", 0));
        assertEquals("A9", next.getStringExtra("orderNo"));
    }
}
