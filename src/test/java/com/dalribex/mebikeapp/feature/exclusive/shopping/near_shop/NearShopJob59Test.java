/*
 * A Robolectric test of the nearby-store map screen. The stub answers one store at 30.51, 114.31
 * lying 1500 m away. The test waits for that store's marker and checks the latitude the request
 * sent. It then taps the marker and reads the name, address and distance shown in the info panel.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;
import com.dalribex.mebikeapp.map.GDMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 59: nearby stores come from the server around the fix; tapping a store's marker shows its name, address and distance. */
@RunWith(RobolectricTestRunner.class)
public class NearShopJob59Test extends ExclusiveJobs {

    @Test
    public void job59_nearbyStoreShowsOnTheMap() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/pmall/get/near/store", "{\"code\":200,\"message\":\"success\",\"data\":{\"stores\":[{\"doorStoreId\":7,"
                + "\"doorStoreName\":\"East Store\",\"doorStoreAddress\":\"1 Lake Rd\",\"linkmanPhone\":\"02700000000\","
                + "\"latitude\":30.51,\"longitude\":114.31,\"distance\":1500}]}}");
        ExclusiveJobs.logIn();
        NearShopActivity screen = Robolectric.buildActivity(NearShopActivity.class).setup().get();
        AMap map = ((GDMapView) screen.findViewById(R.id.mapView)).getMap();
        // Stores arrive asynchronously, so the test waits until a marker carrying an object is on
        // screen before using it.
        ExclusiveJobs.runUntil(() -> !map.getMapScreenMarkers().isEmpty() && storeMarker(map) != null);

        // The request carries the fix's latitude, 30.5, not the store's 30.51, which shows the
        // search is made around the device position.
        assertEquals("30.5", String.valueOf(api.requests("/pmall/get/near/store").get(0).get("latitude")));
        map.clickMarker(storeMarker(map));
        assertEquals("East Store", ((TextView) screen.findViewById(R.id.addressTextView)).getText().toString());
        assertEquals("1 Lake Rd", ((TextView) screen.findViewById(R.id.navigationIntroduceTextView)).getText().toString());
        // The server's 1500 is shown as kilometres with two decimals: 1500 / 1000 gives "1.50km".
        assertEquals("1.50km", ((TextView) screen.findViewById(R.id.distanceTextView)).getText().toString());
    }

    /**
     * Picks the first marker that has any attached object and skips bare ones; returns null while
     * no such marker exists.
     */
    private static Marker storeMarker(AMap map) {
        List<Marker> markers = map.getMapScreenMarkers();
        for (Marker m : markers) {
            if (m.getObject() != null) {
                return m;
            }
        }
        return null;
    }
}
