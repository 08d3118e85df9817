/*
 * Walks through a wallet top-up that is ordered but never paid. The rule list fills the amount,
 * and the pay-type dialog sends an Alipay pre-pay order. Returning to the screen then sends an
 * order status check, and the outcome of that check must not be a success toast. Only the rule and
 * pre-pay paths are given replies, so the status check is left unscripted.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RechargeJob36Test extends UserCenterJobs {

    /** Job 36: the first amount is ordered through Alipay; the cashier leaves it unpaid, so coming back shows no success. */
    @Test
    public void job36RechargeTheWalletLeftUnpaid() throws Exception {
        AppServer server = AppServer.start("api");
        // The first rule (pay 50, give 5) is the one whose amount the screen shows. The entry with
        // id 0 and payCount 0 follows it.
        server.answer("/bike/get/mCoin/rule", "{\"code\":200,\"message\":\"success\",\"data\":{\"couponCount\":0,\"miCoinRule\":["
                + "{\"id\":1,\"payCount\":\"50\",\"giveCount\":5,\"payDesc\":\"送5\"},{\"id\":0,\"payCount\":\"0\"}]}}");
        server.answer("/bike/pre/pay", "{\"code\":200,\"message\":\"success\",\"data\":{\"orderNo\":\"R1\",\"payChannelId\":2,\"orderInfo\":\"order=R1\"}}");
        logIn();
        ActivityController<RechargeCobinActivity> controller = Robolectric.buildActivity(RechargeCobinActivity.class).setup();
        RechargeCobinActivity activity = controller.get();
        TextView yuan = activity.findViewById(R.id.rechargeYuanNumTv);
        // The amount text changes only once the rule reply is handled, so polling for 50 shows the
        // list has loaded.
        runUntil(() -> "50".contentEquals(yuan.getText()));

        activity.findViewById(R.id.rechargeCobinOkTv).performClick();
        // A full second of clock is advanced, not just the current queue, so work posted with a
        // delay of up to a second runs before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        DialogFragment payType = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectPayTypeDialog");
        payType.requireView().findViewById(R.id.llSelectPayTypeAli).performClick();
        payType.requireView().findViewById(R.id.citvPayNow).performClick();
        runUntil(() -> server.requests("/bike/pre/pay").size() == 1);
        Map<String, String> order = server.requests("/bike/pre/pay").get(0);
        // For an Alipay top-up of the first rule, the order carries paymentType 3, payMethod 2 and
        // payAmount 50.
        assertEquals("3", order.get("paymentType"));
        assertEquals("2", order.get("payMethod"));
        assertEquals("50", order.get("payAmount"));

        Replies.handled();
        // Toasts are cleared here, so only toasts shown from this point on can count in the final
        // check.
        ShadowToast.reset();
        // Pausing and then resuming is how the return from the cashier is played out. The resume
        // is what sends the status check for order R1.
        controller.pause().resume();
        runUntil(() -> server.requests("/bike/check/order/status/base").size() == 1);
        assertEquals("R1", server.requests("/bike/check/order/status/base").get(0).get("orderNo"));
        // The status check names the order R1 from the pre-pay reply and carries orderType 2.
        assertEquals("2", server.requests("/bike/check/order/status/base").get(0).get("orderType"));
        Replies.handled();
        String toast = ShadowToast.getTextOfLatestToast();
        // A null toast also passes. The check rules out only a success message, not every message.
        assertFalse(toast != null && toast.contains("充值成功"));
    }
}
