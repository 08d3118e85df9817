/*
 * startHome stubs the bike search with one bike near a fixed coordinate, passes the fix through
 * system properties, turns GPS on and builds the home screen. It then waits for the operate city
 * request, taps locate and waits until a bike marker is drawn. bikes() keeps only the map's screen
 * markers that carry a MarkerBean, and waitFor polls a request count through Replies.until.
 */
package com.dalribex.mebikeapp.feature.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.amap.api.maps.model.Marker;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.data.response.MarkerBean;
import com.dalribex.mebikeapp.map.GDMapView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Opens the home map at a fix with GPS on, one bike (1001) near it, and "locate me" tapped once the city is known. */
final class HomeScreens {

    private HomeScreens() {
    }

    static MainActivity540 startHome(AppServer api) throws InterruptedException {
        api.answer("/bike/knight/search/bike", "{\"code\":200,\"message\":\"success\",\"data\":{\"areaVos\":[],"
                + "\"bikeVos\":[{\"bikeId\":1001,\"plateNo\":\"100001\",\"batteryLevel\":80,\"isOnline\":1,"
                + "\"centerLocation\":[\"114.3005\",\"30.5005\"]}],\"forbidReturnAreaVos\":[],\"maxDistance\":0}}");
        // The fix is latitude 30.5 and longitude 114.3; the stubbed bike's centerLocation lists
        // longitude first and sits 0.0005 off on each axis.
        System.setProperty("mebike.location.lat", "30.5");
        System.setProperty("mebike.location.lng", "114.3");
        System.setProperty("mebike.location.adcode", "420111");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity540 home = Robolectric.buildActivity(MainActivity540.class).setup().get();
        // Waiting for the operate city request first keeps the locate tap from running before the
        // city is known.
        Replies.until(() -> !api.requests("/bike/search/operate/city").isEmpty());
        home.findViewById(R.id.locateButton).performClick();
        Replies.until(() -> !bikes(home).isEmpty());
        return home;
    }

    static List<Marker> bikes(MainActivity540 home) {
        List<Marker> bikes = new ArrayList<>();
        GDMapView map = home.findViewById(R.id.mainMapView);
        for (Marker m : map.getMap().getMapScreenMarkers()) {
            // Markers whose object is not a MarkerBean are not counted as bikes.
            if (m.getObject() instanceof MarkerBean) {
                bikes.add(m);
            }
        }
        return bikes;
    }

    /** Lets the main looper run, with the server's answers coming in, until path has count requests (5 s at most). */
    static void waitFor(AppServer api, String path, int count) throws InterruptedException {
        Replies.until(() -> api.requests(path).size() >= count);
    }
}
