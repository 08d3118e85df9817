/*
 * Robolectric tests drive the nearby-bike map screen against a stub server, where `api.answer`
 * sets a fixed JSON reply for a path and `api.requests` returns the parameters of each recorded
 * call. `reserveOrderedBike` does the shared setup. It stubs the bike search, bike detail and
 * reserve replies, then launches the screen for order P200. It waits for the bike marker and taps
 * it, waits for plate E055, taps reserve and waits for the countdown. The first test checks the
 * reserve request and the labels from that state. The second tears the screen down and runs the
 * clock past the countdown.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.data.response.MarkerBean;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;
import com.dalribex.mebikeapp.map.GDMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

/** Job 56: an ordered bike nearby is picked on the map and reserved for the order; the countdown starts. */
@RunWith(RobolectricTestRunner.class)
public class NearBikeJob56Test extends ExclusiveJobs {

    @Test
    public void job56_reserveOrderedBikeStartsCountdown() throws Exception {
        AppServer api = AppServer.start("api");
        NearBikeActivity screen = reserveOrderedBike(api).get();
        TextView countdown = screen.findViewById(R.id.appointmentIntroduceTextView);
        // The stub grants 600 seconds, which is 10 minutes; the pattern also accepts 9 so the
        // check holds whether the minute count is shown rounded up or has already ticked down.
        assertTrue(countdown.getText().toString().matches("(9|10) 分钟后自动取消"));

        // The first recorded reserve call must echo the order number from the launch intent and
        // the plate of the tapped bike.
        Map<String, String> reserve = api.requests("/pmall/bike/reserve/v3").get(0);
        assertEquals("P200", reserve.get("orderNo"));
        assertEquals("E055", reserve.get("plateNo"));
        // After a successful reserve, the same button turns into the cancel action.
        assertEquals("取消预约", ((TextView) screen.findViewById(R.id.appointmentTextView)).getText().toString());
    }

    /** Leaving the screen while the reservation counts down stops the countdown: no cancel reaches the server later. */
    @Test
    public void leavingDuringCountdownSendsNoCancel() throws Exception {
        AppServer api = AppServer.start("api");
        ActivityController<NearBikeActivity> controller = reserveOrderedBike(api);

        // The screen is destroyed before the clock moves, so only a timer that outlives the screen
        // could still send a cancel.
        controller.pause().stop().destroy();
        // Eleven minutes is longer than the 600-second grant, so any countdown still running would
        // have reached its end and fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        Replies.handled();
        assertEquals(0, api.requests("/pmall/order/reserve/cancel/v3").size());
    }

    /** Opens the pickup map for order P200, taps bike E055 and reserves it; returns once the countdown shows. */
    private static ActivityController<NearBikeActivity> reserveOrderedBike(AppServer api) throws Exception {
        // The search answers exactly one bike, id 55 with plate E055, so the first bike marker
        // found is the one to tap.
        api.answer("/bike/knight/search/personal/near/bike/v2", "{\"code\":200,\"message\":\"success\",\"data\":{\"areaVos\":[],"
                + "\"forbidReturnAreaVos\":[],\"maxDistance\":0,\"bikeVos\":[{\"bikeId\":55,\"plateNo\":\"E055\",\"centerLocation\":[114.31,30.51]}]}}");
        api.answer("/bike/uncheck/bike/detail", "{\"code\":200,\"message\":\"success\",\"data\":{\"bikeId\":55,\"plateNo\":\"E055\","
                + "\"batteryLevel\":80,\"centerLocation\":[30.51,114.31]}}");
        api.answer("/pmall/bike/reserve/v3", "{\"code\":200,\"message\":\"success\",\"data\":{\"orderNo\":\"P200\",\"remainSecond\":600}}");
        ExclusiveJobs.logIn();
        // The order number P200 is what the reserve request is later expected to carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearBikeActivity.class)
                .putExtra("orderNo", "P200").putExtra("otherBundle", new Bundle()).putExtra("intentType", 4);
        ActivityController<NearBikeActivity> controller = Robolectric.buildActivity(NearBikeActivity.class, intent).setup();
        NearBikeActivity screen = controller.get();
        AMap map = ((GDMapView) screen.findViewById(R.id.mapView)).getMap();
        // Markers appear only after the search reply is handled, so the marker must exist before
        // `clickMarker`.
        ExclusiveJobs.runUntil(() -> bikeMarker(map) != null);
        map.clickMarker(bikeMarker(map));
        TextView plate = screen.findViewById(R.id.introduceTextView);
        // The plate label fills in only after the detail reply for the tapped bike arrives.
        ExclusiveJobs.runUntil(() -> plate.getText().toString().endsWith("E055"));
        screen.findViewById(R.id.appointmentImageView).performClick();
        TextView countdown = screen.findViewById(R.id.appointmentIntroduceTextView);
        // The countdown text appears only after the reserve reply, so returning earlier would
        // leave callers checking an empty label.
        ExclusiveJobs.runUntil(() -> countdown.getText().toString().endsWith("分钟后自动取消"));
        // Returns the controller rather than the activity, so a caller can still drive pause, stop
        // and destroy.
        return controller;
    }

    /**
     * Returns the first on-screen marker whose attached object is a `MarkerBean`, skipping markers
     * that carry anything else, or null when none is shown yet.
     */
    private static Marker bikeMarker(AMap map) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof MarkerBean) {
                return m;
            }
        }
        return null;
    }
}
