/*
 * Drives the join withdrawal form through two submits that must be refused, and checks that
 * neither reaches the server. The info endpoint is answered first with an available amount of 20
 * and a minimum of 10. The form is then opened with type 1, and the test waits until that amount
 * appears in the tips line before typing. An amount over the limit, and then a valid amount with
 * no account, each end in their own toast instead of a request.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.infinitecard.CardJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The join withdrawal form: its own info endpoint, and the checks that keep a wrong form from being sent. */
@RunWith(RobolectricTestRunner.class)
public class AdoptWithdrawRulesTest {

    @Test
    public void joinWithdrawalChecksAmountAndAccount() throws Exception {
        AppServer server = AppServer.start("api");
        CardJobs.logIn();
        // Registered before the activity is built, so the info request the form makes during setup
        // gets this answer.
        server.answer("/join/get/join/withdraw/info", "{\"code\":200,\"message\":\"success\",\"data\":{\"remarks\":\"\","
                + "\"colorChange\":[],\"lastName\":\"\",\"shareRewardTotal\":0,\"amount\":20,\"minWithdrawalAmount\":10,"
                + "\"canWithdraw\":1,\"lastAccount\":\"\"}}");
        AdoptWithdrawActivity form = Robolectric.buildActivity(AdoptWithdrawActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        TextView max = form.findViewById(R.id.adoptWithdrawNumTips);
        // Until the tips line shows 20.0, the form has no maximum to compare with, so typing
        // earlier would test nothing.
        CardJobs.runUntil(() -> max.getText().toString().contains("20.0"));
        EditText amount = form.findViewById(R.id.adoptWithdrawNumEt);
        ((EditText) form.findViewById(R.id.adoptWithdrawNameEt)).setText("张三");

        // 25 exceeds the answered amount of 20, so the amount check rejects the submit before the
        // account is looked at.
        amount.setText("25");
        form.findViewById(R.id.adoptWithdrawOkTv).performClick();
        assertEquals("金额已超过可提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("15");
        // Leaves 1.1 s between the two clicks on the same OK button, so the second click is not
        // made in the same instant as the first.
        Thread.sleep(1100);
        form.findViewById(R.id.adoptWithdrawOkTv).performClick();
        // 15 lies between the minimum 10 and the amount 20, so the next check to fail is the empty
        // account field.
        assertEquals("请输入您的支付宝账号", ShadowToast.getTextOfLatestToast());

        // Neither the join submit path nor the bike adoption info path was called: with type 1 the
        // form reads only its own info, and both refusals stay on the device.
        assertTrue(server.requests("/join/apply/withdrawCash").isEmpty());
        assertTrue(server.requests("/bike/adopt/withdraw/info").isEmpty());
    }
}
