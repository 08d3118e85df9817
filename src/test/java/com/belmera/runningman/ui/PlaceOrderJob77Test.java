/*
 * Runs the whole placing flow against the test server. Both addresses are picked from the same two
 * saved entries, the goods dialog is confirmed to get a price, the order is created, and payment
 * through Alipay comes back unpaid. address works on the form started by the previous tap and
 * submits the chosen saved row, which starts a new PlaceOrderActivity. The first order screen only
 * leads to the second address, and the second order screen then holds both. The create request is
 * compared with the saved entries' fields and must carry no coupon when none was chosen.
 */
package com.belmera.runningman.ui;

import static com.belmera.runningman.RunningManScreens.dialog;
import static com.belmera.runningman.RunningManScreens.nextStarted;
import static com.belmera.runningman.RunningManScreens.openRunMain;
import static com.belmera.runningman.RunningManScreens.startServer;
import static com.belmera.runningman.RunningManScreens.waitFor;
import static com.belmera.runningman.RunningManScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmera.runningman.R;
import com.belmera.runningman.ui.dialog.GoodsInfoDialog;
import com.belmera.runningman.ui.dialog.PayDialog;
import com.dalribex.mebike.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Job 77: place a delivery order and pay; the Alipay stand-in answers cancelled, the order stays
 * unpaid and the order records open.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderJob77Test {

    /**
     * Row 0 becomes the sender and row 1 the receiver. Their points lie about 1.9 km apart in a
     * straight line, which the mile check below relies on.
     */
    private static final String TWO_ADDRESSES = "{\"code\":200,\"message\":\"success\",\"data\":["
            + "{\"name\":\"王先生\",\"phone\":\"13800000001\",\"address\":\"人民广场\",\"detail\":\"1号楼101\",\"latitude\":31.2304,\"longitude\":121.4737},"
            + "{\"name\":\"李女士\",\"phone\":\"13900000002\",\"address\":\"外滩\",\"detail\":\"2号门\",\"latitude\":31.2400,\"longitude\":121.4900}]}";

    /** Fills one side of the order from a saved address, as the address form does, and submits it. */
    private static void address(AppServer server, int row) {
        // Built from the intent the last tap started, so each call must follow a tap that opens
        // the address form.
        SendGoodsActivity form = Robolectric.buildActivity(SendGoodsActivity.class, nextStarted()).setup().get();
        RecyclerView saved = form.findViewById(R.id.rvHistoryAddress);
        // Both saved entries must be listed before a row is tapped.
        waitFor(() -> saved.getChildCount() == 2);
        saved.getChildAt(row).performClick();
        withText(form, "确定").performClick();
    }

    @Test
    public void job77_orderIsPricedCreatedAndLeftUnpaidWhenPaymentIsCancelled() {
        AppServer server = startServer();
        server.answer("/user/address/getList", TWO_ADDRESSES);
        openRunMain(server).findViewById(R.id.tvFromGet).performClick();
        address(server, 0);
        // This order screen holds only the sender; tapping tvSendDefaultTitle opens the form for
        // the other side.
        Activity first = Robolectric.buildActivity(PlaceOrderActivity.class, nextStarted()).setup().get();
        first.findViewById(R.id.tvSendDefaultTitle).performClick();
        address(server, 1);
        PlaceOrderActivity order = Robolectric.buildActivity(PlaceOrderActivity.class, nextStarted()).setup().get();
        assertEquals("人民广场", ((TextView) order.findViewById(R.id.tvGetAddress)).getText().toString());
        assertEquals("外滩", ((TextView) order.findViewById(R.id.tvSendAddress)).getText().toString());

        order.findViewById(R.id.llGoodsInfo).performClick();
        dialog(GoodsInfoDialog.class).findViewById(R.id.tvAffirm).performClick();
        TextView money = order.findViewById(R.id.tvOrderMoney);
        // The price shows as ¥12.00 only once the price reply is in, so its request exists by the
        // time it is read below.
        waitFor(() -> "¥12.00".contentEquals(money.getText()));
        Map<String, String> price = server.requests("/order/calculate/price").get(0);
        assertEquals("5", price.get("goodsWeight"));
        // The dialog's defaults send weight 5, incubatorsFlag 0 and couponId 0.
        assertEquals("0", price.get("incubatorsFlag"));
        assertEquals("0", price.get("couponId"));
        double mile = Double.parseDouble(price.get("mile"));
        // With the two points about 1.9 km apart, mile must fall between 1.5 and 2.5.
        assertTrue("ride distance in km: " + mile, mile > 1.5 && mile < 2.5);
        // With no coupon chosen, the coupon row keeps its prompt text.
        assertEquals("请选择优惠券", ((TextView) order.findViewById(R.id.tvCoupon)).getText().toString());

        order.findViewById(R.id.tvDownOrder).performClick();
        Dialog pay = dialog(PayDialog.class);
        Map<String, String> created = server.requests("/order/createOrder").get(0);
        assertEquals("文件", created.get("itemName"));
        assertEquals("5公斤以内", created.get("weightName"));
        assertEquals("王先生", created.get("senderName"));
        assertEquals("13800000001", created.get("senderMobile"));
        assertEquals("李女士", created.get("takeName"));
        assertEquals("13900000002", created.get("takeMobile"));
        // No coupon was picked, so createOrder leaves couponId out entirely, while the price
        // request above sent "0".
        assertFalse(created.containsKey("couponId"));

        // Alipay is selected before the pay button is tapped; payMethod "2" is checked below.
        pay.findViewById(R.id.llALiPay).performClick();
        pay.findViewById(R.id.tvDownOrder).performClick();
        waitFor(order::isFinishing);
        // After payment, the status of order P1001 is queried. The unpaid answer gives the toast,
        // closes the order screen and starts OrderRecordActivity.
        assertEquals("2", server.requests("/pay/pre/base").get(0).get("payMethod"));
        assertEquals("P1001", server.requests("/pay/query/order/status").get(0).get("orderNo"));
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
