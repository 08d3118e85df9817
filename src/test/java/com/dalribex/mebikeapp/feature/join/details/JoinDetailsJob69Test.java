package com.dalribex.mebikeapp.feature.join.details;

import static com.dalribex.mebikeapp.feature.join.JoinScreens.loggedIn;
import static com.dalribex.mebikeapp.feature.join.JoinScreens.nextStarted;
import static com.dalribex.mebikeapp.feature.join.JoinScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.join.JoinBuyActivity.JoinBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 69: an unpaid join order offers to give it up or pay for it. */
@RunWith(RobolectricTestRunner.class)
public class JoinDetailsJob69Test {

    @Test
    public void job69_unpaidOrderIsGivenUpOrPaid() {
        AppServer server = loggedIn();
        server.answer("/join/order/detail", "{\"code\":200,\"message\":\"success\",\"data\":{\"orderStatus\":0,"
                + "\"titleText\":\"3000\",\"statusText\":\"待支付\",\"contractRealName\":\"张三\",\"contractIdCard\":\"\","
                + "\"contactMobile\":\"13800000000\",\"processFlag\":0,\"renewable\":0,\"cancelRenewable\":0,"
                + "\"showAlipayBtn\":0,\"describeList\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinDetailsActivity.class).putExtra("orderNo", "J1");
        JoinDetailsActivity details = Robolectric.buildActivity(JoinDetailsActivity.class, intent).setup().get();
        TextView giveUp = details.findViewById(R.id.leftConfirmButton);
        TextView pay = details.findViewById(R.id.rightConfirmButton);
        waitFor(() -> giveUp.getVisibility() == View.VISIBLE && pay.getVisibility() == View.VISIBLE);
        assertEquals("J1", server.requests("/join/order/detail").get(0).get("orderNo"));
        assertEquals("放弃", giveUp.getText().toString());
        assertEquals("支付", pay.getText().toString());

        giveUp.performClick();
        waitFor(() -> server.requests("/join/order/detail").size() == 2);
        assertEquals("J1", server.requests("/join/cancel/join/order").get(0).get("orderNo"));

        pay.performClick();
        Intent buy = nextStarted();
        assertEquals(JoinBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("J1", buy.getStringExtra("orderNo"));
        assertEquals("3000", buy.getStringExtra("joinMoney"));
        assertEquals("张三", buy.getStringExtra("contractRealName"));
    }
}
