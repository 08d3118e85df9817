/*
 * Exercises the join order screens under Robolectric with helpers from JoinScreens: loggedIn gives
 * the server handle, waitFor waits for a condition, and nextStarted reads the intent that was
 * started. open() builds JoinDetailsActivity for order J1, and detail() builds a detail answer
 * from the order status and the renewable, cancelRenewable and showAlipayBtn flags, so each test
 * chooses the button layout it checks. The tests cover giving up and paying an unpaid order, which
 * label wins when flags overlap, the receiving-account input with its checks and its result, and a
 * failed further page of the order list.
 */
package com.dalribex.mebikeapp.feature.join.details;

import static com.dalribex.mebikeapp.feature.join.JoinScreens.loggedIn;
import static com.dalribex.mebikeapp.feature.join.JoinScreens.nextStarted;
import static com.dalribex.mebikeapp.feature.join.JoinScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.join.ui.alipay.JoinInputAlipayAccountActivity;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.AppScreens;
import com.dalribex.mebikeapp.feature.join.JoinBuyActivity.JoinBuyActivity;
import com.dalribex.mebikeapp.feature.join.myjoin.MyJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 69: managing a join order: give up or pay, the buttons by state, the receiving account of a sold order. */
@RunWith(RobolectricTestRunner.class)
public class JoinDetailsJob69Test {

    @Test
    public void job69_unpaidOrderIsGivenUpOrPaid() {
        AppServer server = loggedIn();
        // Status 0 with titleText 3000; the pay intent below must carry that value as joinMoney.
        server.answer("/join/order/detail", "{\"code\":200,\"message\":\"success\",\"data\":{\"orderStatus\":0,"
                + "\"titleText\":\"3000\",\"statusText\":\"待支付\",\"contractRealName\":\"张三\",\"contractIdCard\":\"\","
                + "\"contactMobile\":\"13800000000\",\"processFlag\":0,\"renewable\":0,\"cancelRenewable\":0,"
                + "\"showAlipayBtn\":0,\"describeList\":[]}}");
        JoinDetailsActivity details = open();
        TextView giveUp = details.findViewById(R.id.leftConfirmButton);
        TextView pay = details.findViewById(R.id.rightConfirmButton);
        // The buttons have no text until the detail reply is shown, so a non-empty label means the
        // screen is ready.
        waitFor(() -> pay.getText().length() > 0);
        assertEquals("J1", server.requests("/join/order/detail").get(0).get("orderNo"));
        assertEquals("放弃", giveUp.getText().toString());
        assertEquals("支付", pay.getText().toString());

        giveUp.performClick();
        // Giving up sends the cancel request and then loads the detail again, so a second detail
        // request shows the cancel went out first.
        waitFor(() -> server.requests("/join/order/detail").size() == 2);
        assertEquals("J1", server.requests("/join/cancel/join/order").get(0).get("orderNo"));

        pay.performClick();
        // Pay starts JoinBuyActivity with the order number, titleText as joinMoney, and the
        // contract name.
        Intent buy = nextStarted();
        assertEquals(JoinBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("J1", buy.getStringExtra("orderNo"));
        assertEquals("3000", buy.getStringExtra("joinMoney"));
        assertEquals("张三", buy.getStringExtra("contractRealName"));
    }

    @Test
    public void buttonsFollowTheOrderState() {
        AppServer server = loggedIn();
        // running order that may be renewed and whose renewal may be cancelled: renewal wins
        server.answer("/join/order/detail", detail(2, 1, 1, 0));
        JoinDetailsActivity details = open();
        TextView left = details.findViewById(R.id.leftConfirmButton);
        TextView right = details.findViewById(R.id.rightConfirmButton);
        waitFor(() -> right.getText().length() > 0);
        assertEquals("续期", right.getText().toString());
        assertEquals("提前出售", left.getText().toString());
    }

    /** Job 69: "收款账户" on a sold order opens the account screen; an empty field is refused, a confirmed pair handed on. */
    @Test
    public void job69_soldOrderTakesTheReceivingAccount() {
        AppServer server = loggedIn();
        // Status 4 with only showAlipayBtn set gives a single left button, and the right one is
        // gone.
        server.answer("/join/order/detail", detail(4, 0, 0, 1));
        JoinDetailsActivity details = open();
        TextView account = details.findViewById(R.id.leftConfirmButton);
        waitFor(() -> account.getText().length() > 0);
        assertEquals("收款账户", account.getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.rightConfirmButton).getVisibility());
        account.performClick();
        Intent started = nextStarted();
        assertEquals(JoinInputAlipayAccountActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("J1", started.getStringExtra("orderNo"));

        JoinInputAlipayAccountActivity input = Robolectric.buildActivity(JoinInputAlipayAccountActivity.class, started)
                .setup().get();
        assertTrue(AppScreens.texts(input).containsAll(Arrays.asList("收款账户", "确定")));
        EditText name = input.findViewById(R.id.nameEditText);
        assertEquals("请输入收款人姓名", name.getHint().toString());
        // With both fields empty, the name is checked first; each refused tap shows a toast and no
        // dialog.
        input.findViewById(R.id.confirmButton).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        input.findViewById(R.id.confirmButton).performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) input.findViewById(R.id.accountEditText)).setText("zs@example.com");
        input.findViewById(R.id.confirmButton).performClick();
        // Only a filled pair opens the confirm dialog; its text may be set after the dialog shows,
        // hence the wait.
        Dialog confirm = ShadowDialog.getLatestDialog();
        waitFor(() -> shows(confirm, "zs@example.com"));
        assertTrue(shows(confirm, "张三"));
        assertTrue(AppScreens.texts(input).containsAll(Arrays.asList("请确认收款信息", "姓名", "支付宝账号")));
        // Confirming in the dialog finishes the input screen with RESULT_OK and hands back the
        // order number, name and account.
        confirm.findViewById(R.id.confirmInfoTextView).performClick();
        assertTrue(input.isFinishing());
        Intent result = shadowOf(input).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals("J1", result.getStringExtra("orderNo"));
        assertEquals("张三", result.getStringExtra("name"));
        assertEquals("zs@example.com", result.getStringExtra("account"));
    }

    /** Job 69: a further page of my join orders that fails to load leaves the orders already listed. */
    @Test
    public void failedNextPageKeepsTheListedOrders() {
        AppServer server = loggedIn();
        server.answer("/join/get/myOrder", "{\"code\":200,\"message\":\"success\",\"data\":{\"order\":[{\"orderNo\":\"J1\","
                + "\"amount\":\"3000\",\"statusText\":\"运营中\",\"orderStatus\":2}]}}");
        MyJoinActivity orders = Robolectric.buildActivity(MyJoinActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // From here the list answers with an error, and the one order already listed must stay
        // while the no-data view stays hidden.
        server.answer("/join/get/myOrder", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        orders.onLoadMore(orders.findViewById(R.id.refreshLayout));
        // Two requests means the first load plus the load-more; Replies.handled then lets the
        // error reply be processed before the checks.
        waitFor(() -> server.requests("/join/get/myOrder").size() == 2);
        Replies.handled();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, orders.findViewById(R.id.llNodata).getVisibility());
    }

    /**
     * Searches the dialog's whole view tree for views whose text contains the given string,
     * ignoring case, as findViewsWithText does.
     */
    private static boolean shows(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Returns a successful detail answer with empty names and texts, so only the status and the
     * three flags vary; for example, detail(2, 1, 1, 0) is a running order that can be renewed and
     * whose renewal can be cancelled.
     */
    private static String detail(int status, int renewable, int cancelRenewable, int showAlipayBtn) {
        return "{\"code\":200,\"message\":\"success\",\"data\":{\"orderStatus\":" + status
                + ",\"titleText\":\"3000\",\"statusText\":\"\",\"contractRealName\":\"\",\"contractIdCard\":\"\","
                + "\"contactMobile\":\"\",\"processFlag\":0,\"renewable\":" + renewable + ",\"cancelRenewable\":"
                + cancelRenewable + ",\"showAlipayBtn\":" + showAlipayBtn + ",\"popTitle\":\"\",\"popContent\":\"\","
                + "\"describeList\":[]}}";
    }

    /**
     * Every test opens order J1, the number that requests and results are checked against.
     */
    private static JoinDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinDetailsActivity.class).putExtra("orderNo", "J1");
        return Robolectric.buildActivity(JoinDetailsActivity.class, intent).setup().get();
    }
}
