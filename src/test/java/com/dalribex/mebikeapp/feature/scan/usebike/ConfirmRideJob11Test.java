/*
 * Opens ConfirmUseBikeNewActivity through ActivityNavigator.openConfirmUseBike and builds the page
 * from the intent that call started. Before that it sets a login, GPS and a location fix. It then
 * presses confirm and polls up to 30 s for UseBikeActivity. The make-order request is expected to
 * carry bikeId 1001 and orderType 2. The ride intent is expected to carry orderNo R1001, which the
 * test itself never supplies.
 */
package com.dalribex.mebikeapp.feature.scan.usebike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.amap.api.maps.model.LatLng;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.feature.usebike.UseBikeActivity;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** Job 11: confirming the chosen bike makes the ride order and opens the ride screen. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmRideJob11Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job11_confirmStartsTheRide() throws Exception {
        AppServer api = AppServer.start("api");
        AppState.loginStatus = "token-1";
        // Set before the confirm page is built, so the page reads this value when it starts.
        BikeState.batteryLevel = 1001;
        Application app = RuntimeEnvironment.getApplication();
        // The phone's GPS is on and the home map has had its fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppState.locationConfig = new LocationConfig();
        // LatLng takes latitude first: 30.5, then 114.3.
        AppState.locationConfig.setLatLng(new LatLng(30.5, 114.3));
        ActivityNavigator.openConfirmUseBike(app, 1, 0);
        // Popping the navigator's intent to build the page also removes it from the queue, so the
        // polling loop below sees only later starts.
        ConfirmUseBikeNewActivity page = Robolectric.buildActivity(ConfirmUseBikeNewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        page.findViewById(R.id.confirmButton).performClick();
        Intent ride = null;
        // 300 rounds of 100 ms is a ceiling of about 30 s. The loop stops as soon as the ride
        // screen is seen.
        for (int i = 0; i < 300 && ride == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (UseBikeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    ride = next;
                }
            }
        }
        Map<String, String> order = api.requests("/bike/make/order").get(0);
        assertEquals("1001", order.get("bikeId"));
        // Parameters are recorded as strings, so the order type is compared as "2".
        assertEquals("2", order.get("orderType"));
        assertNotNull(ride);
        assertEquals("R1001", ride.getStringExtra("orderNo"));
    }
}
