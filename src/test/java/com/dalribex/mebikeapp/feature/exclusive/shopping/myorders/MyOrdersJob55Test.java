package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 55: my exclusive orders are listed from the server, and a tap opens that order's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJob55Test extends ExclusiveJobs {

    @Test
    public void job55_myOrdersListOpensDetail() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/pmall/ride/order/page", "{\"code\":200,\"message\":\"success\",\"data\":[{\"orderNo\":\"P200\","
                + "\"createTime\":\"2026-12-01 10:00\",\"amountStr\":\"¥1999\",\"payStatus\":1,\"packages\":\"Year plan\"}]}");
        ExclusiveJobs.logIn();
        MyOrdersNewActivity screen = Robolectric.buildActivity(MyOrdersNewActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        ExclusiveJobs.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        assertEquals("0", api.requests("/pmall/ride/order/page").get(0).get("selectType"));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("¥1999", ((TextView) list.getChildAt(0).findViewById(R.id.myOrdersItemMoneyTv)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShoppingOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P200", detail.getStringExtra("orderNo"));
    }
}
