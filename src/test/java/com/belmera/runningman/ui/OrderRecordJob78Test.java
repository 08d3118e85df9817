/*
 * Walks the order records screen against canned list and detail replies. It covers the rows, an
 * unpaid order's pay countdown, the detail and its cancel, rating a done order, the reload when a
 * countdown ends, and stopping the detail's countdown once the detail is left. openRecords
 * registers both replies, opens the home, then taps the last ImageButton in its top bar to start
 * OrderRecordActivity. order builds one order's JSON: status 0 is the unpaid case and 3 the
 * rateable one, and payId is read back as the seconds left to pay. row and secondsLeft find a
 * laid-out row by its order number and parse its mm:ss countdown.
 */
package com.belmera.runningman.ui;

import static com.belmera.runningman.RunningManScreens.nextStarted;
import static com.belmera.runningman.RunningManScreens.openRunMain;
import static com.belmera.runningman.RunningManScreens.startServer;
import static com.belmera.runningman.RunningManScreens.waitFor;
import static com.belmera.runningman.RunningManScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmera.runningman.R;
import com.belmera.runningman.viewmodel.OrderViewModel;
import com.dalribex.mebike.server.AppServer;
import com.velnono.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import java.util.Map;

/**
 * Job 78: delivery order records; an unpaid order's detail and its cancel, a done order's rating.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRecordJob78Test {

    private static String order(long id, int status, int payId) {
        // The id fills createTime, plus orderId and phone as "P" plus the id. Order 1001 is
        // therefore shown as P1001, while the tests expect the detail and cancel requests to send
        // "1001".
        return "{\"createTime\":" + id + ",\"orderId\":\"P" + id + "\",\"phone\":\"P" + id + "\",\"status\":" + status
                + ",\"payId\":" + payId + ",\"amountStr\":\"12.00\",\"hotLine\":\"4000000000\",\"goodsName\":\"文件\","
                + "\"receiverName\":\"李女士\",\"pickupAddress\":\"人民广场\",\"deliveryAddress\":\"外滩\",\"remark\":\"轻放\"}";
    }

    private static ImageButton lastImageButton(View view) {
        // A view counts itself first, and every later match among its children, searched depth
        // first, replaces it. The result is the last ImageButton in layout order, or null when the
        // tree has none.
        ImageButton last = view instanceof ImageButton ? (ImageButton) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageButton found = lastImageButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    last = found;
                }
            }
        }
        return last;
    }

    /** Opens the order records from the errand home's top bar, the server answering the list's orders and the detail. */
    private static OrderRecordActivity openRecords(AppServer server, String orders, String detail) {
        // Both replies are registered before any screen opens, so the first list and detail
        // requests already get them.
        server.answer("/order/get/list", "{\"code\":200,\"message\":\"success\",\"data\":[" + orders + "]}");
        server.answer("/order/get/detail", "{\"code\":200,\"message\":\"success\",\"data\":" + detail + "}");
        RunMainActivity home = openRunMain(server);
        // The records button is taken to be the last ImageButton under mTopBarLayout, so adding
        // one after it in the layout would make this tap open something else.
        lastImageButton(home.findViewById(R.id.mTopBarLayout)).performClick();
        return Robolectric.buildActivity(OrderRecordActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void job78_recordsOpenTheDetailToCancelAndRateADoneOrder() {
        AppServer server = startServer();
        // Order 1001 is unpaid with 900 s to pay and 1002 is done. The detail reply is 1001 again,
        // the order this test opens.
        OrderRecordActivity records = openRecords(server, order(1001, 0, 900) + "," + order(1002, 3, 0), order(1001, 0, 900));
        assertNotNull(withText(records, "进行中"));

        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 2);
        Map<String, String> asked = server.requests("/order/get/list").get(0);
        // The list is asked for page 1 with 5 orders per page.
        assertEquals("1", asked.get("pageNum"));
        assertEquals("5", asked.get("pageSize"));
        View unpaid = list.getChildAt(0);
        assertNotNull(withText(unpaid, "P1001"));
        TextView countdown = unpaid.findViewById(R.id.tvPay);
        // 900 s shows as 15:00. Accepting 14 or 15 minutes leaves room for the countdown to tick
        // before the check.
        waitFor(() -> countdown.getText().toString().matches("1[45]:\\d\\d"));
        // An unpaid row offers no rating.
        assertNull(withText(unpaid, "评价"));

        unpaid.performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup().get();
        waitFor(() -> withText(detail, "外滩") != null);
        assertEquals("1001", server.requests("/order/get/detail").get(0).get("orderId"));
        // Opening the detail alone sends no cancel.
        assertTrue(server.requests("/order/cancel").isEmpty());
        withText(detail, "取消订单").performClick();
        waitFor(detail::isFinishing);
        assertEquals("1001", server.requests("/order/cancel").get(0).get("orderId"));

        // The done order, in row 1, is rated through the button in its own row.
        withText(list.getChildAt(1), "评价").performClick();
        EvaluateActivity rate = Robolectric.buildActivity(EvaluateActivity.class, nextStarted()).setup().get();
        ((RatingBar) rate.findViewById(R.id.rbOrder)).setRating(5);
        ((RatingBar) rate.findViewById(R.id.rbService)).setRating(4);
        ((EditText) rate.findViewById(R.id.edOrderSuggest)).setText("很快");
        // The counter shows the suggestion's two characters against a limit of 100.
        assertEquals("2/100", ((TextView) rate.findViewById(R.id.tvTextNum)).getText().toString());
        rate.findViewById(R.id.tvAffirm).performClick();
        waitFor(rate::isFinishing);
        Map<String, String> rated = server.requests("/order/evaluation").get(0);
        assertEquals("1002", rated.get("orderId"));
        // Ratings arrive as whole numbers: "5" and "4".
        assertEquals("5", rated.get("orderEvaluation"));
        assertEquals("4", rated.get("serviceEvaluation"));
        assertEquals("很快", rated.get("evaluationContent"));
    }

    /** The shown row of the order numbered no; null when there is none. */
    private static View row(RecyclerView list, String no) {
        // Only rows currently laid out are searched, so an order not on screen reads as null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), no) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The seconds left to pay that the order's row shows; -1 before it shows a time. */
    private static int secondsLeft(RecyclerView list, String no) {
        // row must find the number here, or this line throws a NullPointerException.
        String shown = ((TextView) row(list, no).findViewById(R.id.tvPay)).getText().toString();
        // Only exact two-digit mm:ss text counts. For example, "09:58" gives 9 * 60 + 58 = 598,
        // and any other text gives -1.
        return shown.matches("\\d\\d:\\d\\d")
                ? Integer.parseInt(shown.substring(0, 2)) * 60 + Integer.parseInt(shown.substring(3)) : -1;
    }

    /**
     * Of two unpaid orders, the one whose pay countdown runs out is asked for again, not cancelled; the list is
     * reloaded with the state the server gives it, and the other order counts down on.
     */
    @Test
    public void expiredUnpaidOrderIsReloadedNotCancelled() {
        AppServer server = startServer();
        // 1003 has 600 s left and 1004 only 3, so 1004's countdown ends first. The detail reply
        // already shows 1004 with status 1.
        OrderRecordActivity records = openRecords(server, order(1003, 0, 600) + "," + order(1004, 0, 3), order(1004, 1, 0));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // Waiting for 1004's pay button makes sure the first list is on screen before the list
        // reply is swapped.
        waitFor(() -> list.getChildCount() == 2 && withText(row(list, "P1004"), "去支付") != null);
        // In the second list 1003 has 597 s and 1004 has status 1, so the reload can be seen by
        // 1004 losing its pay button.
        server.answer("/order/get/list", "{\"code\":200,\"message\":\"success\",\"data\":["
                + order(1003, 0, 597) + "," + order(1004, 1, 0) + "]}");

        waitFor(() -> !server.requests("/order/get/detail").isEmpty());
        // The ended countdown asks for 1004's detail rather than cancelling it.
        assertEquals("1004", server.requests("/order/get/detail").get(0).get("orderId"));
        // After the reload, 1004 has neither a pay nor a cancel button, and 1003 must still show
        // more than 590 s, close to the 597 the reload gave it.
        waitFor(() -> row(list, "P1004") != null && withText(row(list, "P1004"), "去支付") == null
                && secondsLeft(list, "P1003") > 590);
        assertNull(withText(row(list, "P1004"), "取消订单"));
        assertTrue(server.requests("/order/cancel").isEmpty());
        // Taking the reloaded value and then waiting for a smaller one shows that 1003's countdown
        // keeps running after the reload.
        int reloaded = secondsLeft(list, "P1003");
        waitFor(() -> secondsLeft(list, "P1003") < reloaded);
    }

    /** An unpaid order's detail left with back stops its pay countdown: it no longer flags the records for a reload. */
    @Test
    public void detailLeftBeforeItsPayTimeEndsStopsCountingDown() {
        AppServer server = startServer();
        // The detail reply gives 590 s to pay, ten fewer than the list's 600.
        OrderRecordActivity records = openRecords(server, order(1005, 0, 600), order(1005, 0, 590));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        ActivityController<OrderDetailActivity> detail =
                Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup();
        waitFor(() -> withText(detail.get(), "外滩") != null);

        // Back, followed by the full pause, stop and destroy, leaves the detail. Idling 591 s then
        // moves the clock past the detail's 590 s.
        detail.get().onBackPressed();
        detail.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(591));
        OrderViewModel order = ((BaseApplication) RuntimeEnvironment.getApplication())
                .getViewModelProvider(records).get(OrderViewModel.class);
        // The status is read from the records screen's OrderViewModel, and it must still be null.
        assertNull(order.getStatus().get());
    }
}
