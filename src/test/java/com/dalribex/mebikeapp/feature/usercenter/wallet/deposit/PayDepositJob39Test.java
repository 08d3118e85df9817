/*
 * Pays a deposit from DepositSelectActivity. The stubbed deposit reply gives one group holding one
 * option. The test lays out the outer list, then the option list inside the first group row,
 * clicks the option, picks Alipay in SelectPayTypeDialog, presses pay now and reads the pre-pay
 * request. Each nested list needs its own measure and layout before a view holder can be fetched
 * from it.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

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
public class PayDepositJob39Test extends UserCenterJobs {

    /** Job 39: the deposit option opens the pay dialog and orders the deposit's amount through Alipay. */
    @Test
    public void job39PayTheDeposit() throws Exception {
        AppServer server = AppServer.start("api");
        // One group holding one deposit option of 99.
        server.answer("/bike/pay/deposit", "{\"code\":200,\"message\":\"success\",\"data\":[{\"bigTitle\":\"押金\","
                + "\"contentList\":[{\"type\":3,\"title\":\"支付押金\",\"depositAmout\":99,\"lines\":\"可退\"}]}]}");
        logIn();
        DepositSelectActivity activity = Robolectric.buildActivity(DepositSelectActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.depositRecyclerView);
        runUntil(() -> groups.getAdapter().getItemCount() == 1);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        RecyclerView options = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rechargeDepositItemRecyclerView);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);

        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Advances the main looper by one second of virtual time, so delayed work scheduled by the
        // click runs before the dialog is looked up by tag.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        DialogFragment payType = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectPayTypeDialog");
        // The Alipay row is selected before pay now is pressed, so the order is placed with that
        // choice.
        payType.requireView().findViewById(R.id.llSelectPayTypeAli).performClick();
        payType.requireView().findViewById(R.id.citvPayNow).performClick();
        runUntil(() -> server.requests("/bike/pre/pay").size() == 1);

        Map<String, String> order = server.requests("/bike/pre/pay").get(0);
        // The order is sent with paymentType "2" and payMethod "2", and the amount as "99.0", the
        // option's 99 written as a decimal.
        assertEquals("2", order.get("paymentType"));
        assertEquals("2", order.get("payMethod"));
        assertEquals("99.0", order.get("payAmount"));
    }
}
