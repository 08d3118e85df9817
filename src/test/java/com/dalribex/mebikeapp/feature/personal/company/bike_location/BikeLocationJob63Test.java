/*
 * Checks, under Robolectric against the local AppServer, that the bike location screen asks for
 * bike 5's location and puts a map marker at the coordinates in the reply. It also checks that a
 * refresh still running when the screen is destroyed never writes its address. Both tests go
 * through open(), which registers a reply with address 1 Lake Rd, logs in, builds the screen and
 * waits until that address shows. The second test then registers a different reply before tapping
 * refresh.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_location;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;
import com.dalribex.mebikeapp.map.GDMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 63: the bike's location is asked for by its id and shown on the map with its address. */
@RunWith(RobolectricTestRunner.class)
public class BikeLocationJob63Test extends ExclusiveJobs {

    @Test
    public void job63_bikeLocationShowsOnTheMap() throws Exception {
        AppServer api = AppServer.start("api");
        BikeLocationActivity screen = open(api).get();

        // The first recorded location request carries bikeId "5". That is the int extra 5 from
        // open(), sent as text.
        assertEquals("5", api.requests("/pmall/refresh/location").get(0).get("bikeId"));
        LatLng at = null;
        // Keeps the position of the last marker the map reports on screen. If no marker shows, at
        // stays null and the check below fails with a NullPointerException rather than an
        // assertion.
        for (Marker m : ((GDMapView) screen.findViewById(R.id.mapView)).getMap().getMapScreenMarkers()) {
            at = m.getPosition();
        }
        // The reply lists longitude first, so ["114.31","30.51"] must become latitude 30.51 and
        // longitude 114.31, each within 1e-9.
        assertEquals(30.51, at.latitude, 1e-9);
        assertEquals(114.31, at.longitude, 1e-9);
    }

    /** A screen destroyed while its refresh runs gets no late reply: the request is cancelled with it. */
    @Test
    public void destroyedScreenGetsNoLateLocation() throws Exception {
        AppServer api = AppServer.start("api");
        ActivityController<BikeLocationActivity> controller = open(api);
        TextView address = controller.get().findViewById(R.id.addressTextView);

        // A second address, 2 Hill Rd, so that a reply arriving after the destroy would show in
        // the address view.
        api.answer("/pmall/refresh/location", "{\"code\":200,\"message\":\"success\",\"data\":{\"address\":\"2 Hill Rd\","
                + "\"gpsTime\":\"12:05\",\"location\":[\"114.32\",\"30.52\"],\"street\":\"Hill\"}}");
        controller.get().findViewById(R.id.refreshButton).performClick();
        // Polls every 10 ms, for up to 30 s of real time, until a second location request arrives;
        // the first came from open(). The destroy below then happens only after the refresh has
        // reached the server.
        for (long end = System.currentTimeMillis() + 30000; api.requests("/pmall/refresh/location").size() < 2
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // The screen goes before its reply is handled, and Replies.handled() runs before the
        // check. The view must still read 1 Lake Rd, not 2 Hill Rd.
        controller.pause().stop().destroy();
        Replies.handled();
        assertEquals("1 Lake Rd", address.getText().toString());
    }

    /** Opens the location screen of bike 5 and waits for its first address, 1 Lake Rd. */
    private static ActivityController<BikeLocationActivity> open(AppServer api) throws Exception {
        // The reply for the first load: address 1 Lake Rd at longitude 114.31, latitude 30.51.
        api.answer("/pmall/refresh/location", "{\"code\":200,\"message\":\"success\",\"data\":{\"address\":\"1 Lake Rd\","
                + "\"gpsTime\":\"12:00\",\"location\":[\"114.31\",\"30.51\"],\"street\":\"Lake\"}}");
        ExclusiveJobs.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BikeLocationActivity.class).putExtra("bikeId", 5);
        ActivityController<BikeLocationActivity> controller = Robolectric.buildActivity(BikeLocationActivity.class, intent).setup();
        TextView address = controller.get().findViewById(R.id.addressTextView);
        // Callers get a screen whose first reply has already reached the address view.
        ExclusiveJobs.runUntil(() -> "1 Lake Rd".equals(address.getText().toString()));
        return controller;
    }
}
