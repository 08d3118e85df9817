/*
 * Follows a manual Alipay withdrawal across two screens. The form takes a name and an account, and
 * its confirm dialog requests an SMS code and opens the code screen. Typing the code there sends
 * the transfer. The code screen is built from the intent the form started, so the name and account
 * it sends come with that intent.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WithdrawToAlipayJob41Test extends UserCenterJobs {

    /** Job 41: the checked name and Alipay account get an SMS code, and the typed code sends the transfer. */
    @Test
    public void job41WithdrawToAlipayWithAnSmsCode() throws Exception {
        AppServer server = AppServer.start("api");
        UserCenterJobs.logIn();
        WithdrawalActivity form = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.nameEditText)).setText("张三");
        ((EditText) form.findViewById(R.id.alipayAccountEditText)).setText("pay@example.com");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the button takes a click a second after the last
        form.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is found as the first fragment of the form's manager, not by a tag.
        // The cast fails if any other fragment is added before it.
        WithdrawalConfirmDialog check = (WithdrawalConfirmDialog) form.getSupportFragmentManager().getFragments().get(0);
        check.getContentView().findViewById(R.id.confirmButton).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still receives it.
        UserCenterJobs.runUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(VertificateCodeAlipayActivity.class.getName(), next.getComponent().getClassName());
        // The SMS code is requested once before the code screen opens.
        assertEquals(1, server.requests("/bike/login/send/message").size());
        VertificateCodeAlipayActivity verify = Robolectric.buildActivity(VertificateCodeAlipayActivity.class, next).setup().get();
        ((EditText) verify.findViewById(R.id.etVerCodeInput)).setText("2468");
        // Typing the code alone sends the transfer; no button is pressed. The fragment tagged
        // succeed appears only after that.
        UserCenterJobs.runUntil(() -> verify.getSupportFragmentManager().findFragmentByTag("succeed") != null);

        Map<String, String> transfer = server.requests("/bike/alipay/transfer").get(0);
        // The code travels as VerifyCode, with a capital V unlike the other field names.
        assertEquals("2468", transfer.get("VerifyCode"));
        assertEquals("张三", transfer.get("realName"));
        assertEquals("pay@example.com", transfer.get("payeeAccount"));
    }
}
