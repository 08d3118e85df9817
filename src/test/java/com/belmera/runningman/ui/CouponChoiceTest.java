/*
 * Drives the coupon screen from the errand home. The server lists a status-0 coupon and a status-1
 * coupon; the test taps both rows and confirms, then checks that the picked id lands in the
 * OrderViewModel and reaches the price request sent from the order screen. The OrderViewModel
 * comes from BaseApplication's provider keyed on the home activity, and the test expects the
 * coupon and order screens opened later to use that same instance.
 */
package com.belmera.runningman.ui;

import static com.belmera.runningman.RunningManScreens.dialog;
import static com.belmera.runningman.RunningManScreens.nextStarted;
import static com.belmera.runningman.RunningManScreens.openRunMain;
import static com.belmera.runningman.RunningManScreens.startServer;
import static com.belmera.runningman.RunningManScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmera.runningman.R;
import com.belmera.runningman.ui.dialog.GoodsInfoDialog;
import com.belmera.runningman.viewmodel.OrderViewModel;
import com.dalribex.mebike.server.AppServer;
import com.velnono.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The coupon of an order (job 77): only a usable coupon can be picked, and the order's price is
 * then asked with it.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponChoiceTest {

    @Test
    public void pickedUsableCouponGoesIntoThePriceRequest() {
        AppServer server = startServer();
        // Coupon 7 has status 0 and coupon 8 has status 1, and the test expects only 8 to be
        // selectable.
        server.answer("/user/getMyCoupon", "{\"code\":200,\"message\":\"success\",\"data\":["
                + "{\"couponId\":7,\"type\":1,\"status\":0,\"title\":\"已过期\",\"value\":\"¥5\",\"couponValueStr\":\"-¥5.00\"},"
                + "{\"couponId\":8,\"type\":1,\"status\":1,\"title\":\"跑腿立减券\",\"value\":\"¥3\",\"couponValueStr\":\"-¥3.00\"}]}");
        RunMainActivity home = openRunMain(server);
        OrderViewModel order = ((BaseApplication) RuntimeEnvironment.getApplication())
                .getViewModelProvider(home).get(OrderViewModel.class);
        order.getStartLatitude().set(31.2304);
        order.getStartLongitude().set(121.4737);
        order.getEndLatitude().set(31.2400);
        order.getEndLongitude().set(121.4900);

        // 12.0 is the order amount handed to the coupon screen, and it is expected back as the
        // "12.0" amount parameter of the coupon list request.
        CouponActivity.Companion.start(home, 12.0);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, nextStarted()).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rvCoupon);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("12.0", server.requests("/user/getMyCoupon").get(0).get("amount"));
        // Tapping the status-0 row first and the status-1 row second shows that only the second is
        // kept. If the first could be picked, or the later tap did not replace it, the id read
        // below would not be 8.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        coupons.findViewById(R.id.tvAffirm).performClick();
        assertTrue(coupons.isFinishing());
        // Confirming closes the screen and leaves the picked id, 8, in the view model's
        // getCreateTime field.
        assertEquals(Long.valueOf(8), order.getCreateTime().get());

        // A fresh order screen shows the picked coupon's couponValueStr, read from the shared view
        // model.
        PlaceOrderActivity place = Robolectric.buildActivity(PlaceOrderActivity.class).setup().get();
        assertEquals("-¥3.00", ((TextView) place.findViewById(R.id.tvCoupon)).getText().toString());
        place.findViewById(R.id.llGoodsInfo).performClick();
        // Confirming the goods dialog with its defaults is what sends the price request.
        dialog(GoodsInfoDialog.class).findViewById(R.id.tvAffirm).performClick();
        waitFor(() -> !server.requests("/order/calculate/price").isEmpty());
        // The coupon id travels as the string "8".
        assertEquals("8", server.requests("/order/calculate/price").get(0).get("couponId"));
    }
}
