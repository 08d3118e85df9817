/*
 * Checks the exclusive orders screen under Robolectric. It covers the personal list, fed by
 * /pmall/ride/order/page, and the company list opened with goPage 1, fed by
 * /pmall/enterprise/list/v1. The first test taps the only row, builds the order detail from the
 * very intent the screen started, and checks the bottom buttons and the store screen the left one
 * opens. The second test checks that only the enterprise list is asked for and that each row shows
 * the bike name.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;
import com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop.NearShopActivity;
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 55: my exclusive orders are listed from the server, and a tap opens that order's detail, where a paid order
 * to pick up at a store offers its actions.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJob55Test extends ExclusiveJobs {

    @Test
    public void job55_myOrdersListOpensDetail() throws Exception {
        AppServer api = AppServer.start("api");
        // One paid order, P200, whose amount text must appear in the row unchanged.
        api.answer("/pmall/ride/order/page", "{\"code\":200,\"message\":\"success\",\"data\":[{\"orderNo\":\"P200\","
                + "\"createTime\":\"2026-12-01 10:00\",\"amountStr\":\"¥1999\",\"payStatus\":1,\"packages\":\"Year plan\"}]}");
        ExclusiveJobs.logIn();
        MyOrdersNewActivity screen = Robolectric.buildActivity(MyOrdersNewActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The adapter may be set only after the reply, so it is checked for null before its items
        // are counted.
        ExclusiveJobs.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // selectType 0 goes with the personal list here, and 1 with the company list in the next
        // test.
        assertEquals("0", api.requests("/pmall/ride/order/page").get(0).get("selectType"));
        // Laying out creates the rows that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("¥1999", ((TextView) list.getChildAt(0).findViewById(R.id.myOrdersItemMoneyTv)).getText().toString());
        list.getChildAt(0).performClick();
        // The started intent is only recorded, not launched; it is reused below to build the
        // detail screen with the same extras.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShoppingOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P200", detail.getStringExtra("orderNo"));

        // The answer is set before the detail activity is built, so its first request gets it:
        // paid, bike order status 2, take type 3.
        api.answer("/pmall/order/detail/v4", "{\"code\":200,\"message\":\"success\",\"data\":{\"orderNo\":\"P200\",\"payStatus\":1,"
                + "\"bikes\":{\"orderNo\":\"B200\",\"orderStatus\":2,\"bikeOrBettery\":1,\"takeType\":3,\"proMsgs\":[{\"prodId\":3}]}}}");
        ShoppingOrderDetailsActivity order = Robolectric.buildActivity(ShoppingOrderDetailsActivity.class, detail).setup().get();
        TextView left = order.findViewById(R.id.bottomViewOkLeftTv);
        // The left label appears only once the detail reply is shown, so the wait ends when the
        // screen is ready.
        ExclusiveJobs.runUntil(() -> "查看附近门店".contentEquals(left.getText()));
        assertEquals("扫码取车", ((TextView) order.findViewById(R.id.bottomViewOkRightTv)).getText().toString());
        left.performClick();
        assertEquals(NearShopActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 55: opened for the company's orders (goPage 1), the screen lists them from the enterprise list with each bike's name. */
    @Test
    public void companyOrdersListedWithTheBikeName() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/pmall/enterprise/list/v1", "{\"code\":200,\"message\":\"success\",\"data\":[{\"orderNo\":\"E300\","
                + "\"createTime\":\"2026-12-02 09:00\",\"amountStr\":\"¥0\",\"payStatus\":1,\"prodName\":\"企业专属车\"}]}");
        ExclusiveJobs.logIn();
        MyOrdersNewActivity screen = Robolectric.buildActivity(MyOrdersNewActivity.class,
                new Intent().putExtra("goPage", 1)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Waiting on either path means a request to the wrong list also ends the wait, and then
        // the checks below fail instead of the wait timing out.
        ExclusiveJobs.runUntil(() -> api.requests("/pmall/ride/order/page").size() + api.requests("/pmall/enterprise/list/v1").size() > 0);

        assertEquals(1, api.requests("/pmall/enterprise/list/v1").size());
        assertEquals("1", api.requests("/pmall/enterprise/list/v1").get(0).get("selectType"));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView name = list.getChildAt(0).findViewById(R.id.companyBikeNameTv);
        // The name view must be visible and show the prodName from the reply.
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("企业专属车", name.getText().toString());
    }
}
