/*
 * Withdraws adopt earnings from AdoptWithdrawActivity of type 0 and follows the progress screen it
 * starts. Three answers are set first: withdraw info with a reward total of 30 and a minimum of
 * 10, an application returning id W7, and a two-step result. The test waits for 30.0 in the tips,
 * types a name and account, submits and checks the fields sent. It then builds the started
 * AdoptRefundResultActivity from that intent and waits until both steps show.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdraw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.adoptbike.withdrawdeposit.AdoptRefundResultActivity;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdoptWithdrawJob52Test {

    /** Job 52: the adopt earnings go to the typed Alipay account, and the progress screen shows both steps. */
    @Test
    public void job52WithdrawEarningsAndFollowProgress() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        // amount is 0, so the 30.0 the tips show can only come from shareRewardTotal.
        server.answer("/bike/adopt/withdraw/info", "{\"code\":200,\"message\":\"success\",\"data\":{\"remarks\":\"\","
                + "\"colorChange\":[],\"lastName\":\"\",\"shareRewardTotal\":30,\"amount\":0,\"minWithdrawalAmount\":10,"
                + "\"canWithdraw\":1,\"lastAccount\":\"\"}}");
        server.answer("/bike/adopt/withdraw/application", "{\"code\":200,\"message\":\"success\",\"data\":{\"withdrawApplicationId\":\"W7\"}}");
        // The first step has status 1 and the second status 0 with no time; the progress screen
        // shows both details.
        server.answer("/bike/adopt/withdraw/result", "{\"code\":200,\"message\":\"success\",\"data\":["
                + "{\"status\":1,\"detail\":\"提现申请已提交\",\"time\":\"2026-12-11\",\"remark\":\"\"},"
                + "{\"status\":0,\"detail\":\"预计3个工作日到账\",\"time\":\"\",\"remark\":\"\"}]}");
        AdoptWithdrawActivity form = Robolectric.buildActivity(AdoptWithdrawActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        TextView max = form.findViewById(R.id.adoptWithdrawNumTips);
        // contains is used because the tips text holds more than the amount.
        CardJobs.runUntil(() -> max.getText().toString().contains("30.0"));
        ((EditText) form.findViewById(R.id.adoptWithdrawNameEt)).setText("张三");
        ((EditText) form.findViewById(R.id.adoptWithdrawAlipayaccountEt)).setText("pay@example.com");
        form.findViewById(R.id.adoptWithdrawOkTv).performClick();
        CardJobs.runUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        Map<String, String> sent = server.requests("/bike/adopt/withdraw/application").get(0);
        assertEquals("张三", sent.get("userName"));
        assertEquals("pay@example.com", sent.get("alipayAccount"));
        // Compared as a number, so 30, 30.0 or 30.00 all pass. No amount is typed, so the form
        // sends the whole withdrawable sum.
        assertEquals(30.0, Double.parseDouble(sent.get("withdrawAmount")), 0);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AdoptRefundResultActivity.class.getName(), next.getComponent().getClassName());
        // Built from the very intent the form started, so the result request carries the W7 id
        // that intent passes.
        AdoptRefundResultActivity progress = Robolectric.buildActivity(AdoptRefundResultActivity.class, next).setup().get();
        TextView second = progress.findViewById(R.id.withdrawDepositSucceedIntroduce);
        // Waiting on the second step's text and then reading the first relies on one reply filling
        // both.
        CardJobs.runUntil(() -> "预计3个工作日到账".contentEquals(second.getText()));
        assertEquals("提现申请已提交", ((TextView) progress.findViewById(R.id.firstResultIntroduce)).getText().toString());
        assertEquals("W7", server.requests("/bike/adopt/withdraw/result").get(0).get("withdrawApplicationId"));
    }
}
