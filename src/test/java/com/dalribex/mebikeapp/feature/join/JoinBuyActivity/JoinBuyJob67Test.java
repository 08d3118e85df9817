/*
 * Tests the join order payment screen, built from an intent carrying joinMoney, contract name,
 * mobile, ID card and orderNo extras. The filled fields and the pay choice are posted to
 * /join/joinOrder/payMoney. Missing name or mobile is refused with a toast before any request is
 * made.
 */
package com.dalribex.mebikeapp.feature.join.JoinBuyActivity;

import static com.dalribex.mebikeapp.feature.join.JoinScreens.loggedIn;
import static com.dalribex.mebikeapp.feature.join.JoinScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 67: paying for a join order; the payment app answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class JoinBuyJob67Test {

    @Test
    public void job67_alipayForTheOrderReportsItUnpaid() {
        AppServer server = loggedIn();
        // A success reply whose payChannelId 2 matches the aliPayLayout choice; the payment then
        // ends in the cancel toast waited for below.
        server.answer("/join/joinOrder/payMoney", "{\"code\":200,\"message\":\"success\",\"data\":"
                + "{\"payChannelId\":2,\"orderInfo\":\"order=J1\",\"orderNo\":\"P1\"}}");
        // The intent's ID card is empty, so the number typed into idCardEt is the one sent.
        JoinBuyActivity pay = open("张三", "", "13800000000");

        ((EditText) pay.findViewById(R.id.idCardEt)).setText("110101199001011234");
        pay.findViewById(R.id.aliPayLayout).performClick();
        pay.findViewById(R.id.confirmPayTv).performClick();
        // String.valueOf keeps the poll from failing on a null latest toast before any toast has
        // been shown.
        waitFor(() -> "你取消了支付宝支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Name and mobile come from the intent, payMethod "2" from aliPayLayout, and orderNo from
        // the intent's "J1"; paymentType is fixed at "14".
        Map<String, String> sent = server.requests("/join/joinOrder/payMoney").get(0);
        assertEquals("张三", sent.get("contractRealName"));
        assertEquals("13800000000", sent.get("contactMobile"));
        assertEquals("110101199001011234", sent.get("contractIdCard"));
        assertEquals("2", sent.get("payMethod"));
        assertEquals("14", sent.get("paymentType"));
        assertEquals("J1", sent.get("orderNo"));
    }

    @Test
    public void emptyFieldsSendNothing() {
        AppServer server = loggedIn();
        // The empty name is caught first; each open builds a new activity, so every toast comes
        // from its own screen.
        open("", "", "13800000000").findViewById(R.id.confirmPayTv).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        // With name and ID card present but no mobile, the phone prompt is shown instead.
        open("张三", "110101199001011234", "").findViewById(R.id.confirmPayTv).performClick();
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/join/joinOrder/payMoney").isEmpty());
    }

    /** An order with no contract name or ID card yet opens the form empty, and the typed ones are sent. */
    @Test
    public void missingNameAndIdCardAreTyped() {
        AppServer server = loggedIn();
        JoinBuyActivity pay = open(null, null, "13800000000");
        ((EditText) pay.findViewById(R.id.realNameEt)).setText("张三");
        ((EditText) pay.findViewById(R.id.idCardEt)).setText("110101199001011234");
        pay.findViewById(R.id.confirmPayTv).performClick();
        // There is no toast to wait for here, so the poll watches for the request itself.
        waitFor(() -> !server.requests("/join/joinOrder/payMoney").isEmpty());

        Map<String, String> sent = server.requests("/join/joinOrder/payMoney").get(0);
        assertEquals("张三", sent.get("contractRealName"));
        assertEquals("110101199001011234", sent.get("contractIdCard"));
    }

    /**
     * Builds the screen from an explicit intent; orderNo is always "J1", which the first test
     * expects to be echoed back in the payment form.
     */
    private JoinBuyActivity open(String name, String idCard, String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinBuyActivity.class)
                .putExtra("joinMoney", "3000").putExtra("contractRealName", name)
                .putExtra("contractMobile", mobile).putExtra("contractIdCard", idCard)
                .putExtra("orderNo", "J1");
        return Robolectric.buildActivity(JoinBuyActivity.class, intent).setup().get();
    }
}
