/*
 * Loads StrokeActivity against a stubbed trips reply and follows one trip to its detail screen.
 * The test waits until the mileage label shows the stubbed total, then checks the paging
 * parameters of the first request and the carbon label. It lays out the list by hand, clicks the
 * first row and reads the intent that click started.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterJobs;
import com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RideHistoryJob32Test extends UserCenterJobs {

    /** Job 32: the ride history shows the totals and the trips, and a paid trip opens its detail. */
    @Test
    public void job32RideHistoryOpensATripsDetail() throws Exception {
        AppServer server = AppServer.start("api");
        // The reply holds the header totals and one paid trip with orderNo T100.
        server.answer("/bike/get/user/trips", "{\"code\":200,\"message\":\"success\",\"data\":{\"energySaving\":"
                + "{\"totalTravelMileage\":12.3,\"carbonEmissions\":1.5,\"totalTravelMileageText\":\"km\",\"carbonEmissionsText\":\"kg\"},"
                + "\"invoiceOpenFlag\":1,\"trips\":[{\"orderNo\":\"T100\",\"payStatus\":1,\"payAmount\":1.5,\"createTime\":\"2026-12-14 05:00\"}]}}");
        UserCenterJobs.logIn();
        StrokeActivity activity = Robolectric.buildActivity(StrokeActivity.class).setup().get();
        TextView km = activity.findViewById(R.id.totalkmTv);
        // The label is polled instead of the request list, so the wait ends only once the reply
        // has been shown.
        UserCenterJobs.runUntil(() -> "12.3".contentEquals(km.getText()));

        // The first load asks for page "1" with "20" trips per page.
        assertEquals("1", server.requests("/bike/get/user/trips").get(0).get("pageNum"));
        assertEquals("20", server.requests("/bike/get/user/trips").get(0).get("pageSize"));
        assertEquals("1.5", ((TextView) activity.findViewById(R.id.reducekgTv)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list is measured and laid out at 1080 by 1920 by hand so that a view holder exists
        // for row 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the trip's orderNo as an extra.
        assertEquals("T100", next.getStringExtra("orderNo"));
    }
}
