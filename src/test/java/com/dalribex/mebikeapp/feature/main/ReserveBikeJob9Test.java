/*
 * Takes the home screen from a tapped bike marker to a reservation. The stub server answers the
 * reserve call with a reservation for bike 1001. The marker tap triggers a detail lookup, and the
 * card's button then sends the reservation. The test checks that both requests carry the tapped
 * bike's id, waits for a second detail lookup, and then expects the reservation-success layout to
 * be visible.
 */
package com.dalribex.mebikeapp.feature.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.map.GDMapView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 9: a bike tapped on the home map is reserved from its card, and the card shows the reservation. */
@RunWith(RobolectricTestRunner.class)
public class ReserveBikeJob9Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job9_tappedBikeIsReserved() throws Exception {
        AppServer api = AppServer.start("api");
        // loginStatus is static state that the app reads, so it is set before the home screen
        // starts.
        AppState.loginStatus = "token-1";
        // Only the request ids and the success layout are checked later; fields such as
        // remainSecond 900 and orderNo R1001 are not asserted.
        String reserved = "{\"code\":200,\"message\":\"success\",\"data\":{\"batteryLevel\":80,\"bikeId\":1001,"
                + "\"companyLogoOrder\":\"\",\"extensionMileage\":30,\"orderNo\":\"R1001\",\"orderStatus\":100,"
                + "\"plateNo\":\"100001\",\"remainSecond\":900}}";
        api.answer("/bike/knight/reserve/order", reserved);
        MainActivity540 home = HomeScreens.startHome(api);
        GDMapView map = home.findViewById(R.id.mainMapView);
        // Taps the first marker that HomeScreens found; the assertion below expects it to stand
        // for bike 1001.
        map.getMap().clickMarker(HomeScreens.bikes(home).get(0));
        // The count is how many requests on this path to wait for: here the first lookup caused by
        // the tap.
        HomeScreens.waitFor(api, "/bike/search/bike/detail/v3", 1);
        assertEquals("1001", api.requests("/bike/search/bike/detail/v3").get(0).get("bikeId"));
        // The card's button takes a tap only a second after the last one, counted from the phone's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.appointmentButton).performClick();
        HomeScreens.waitFor(api, "/bike/knight/reserve/order", 1);
        assertEquals("1001", api.requests("/bike/knight/reserve/order").get(0).get("bikeId"));
        // A count of 2 means a second detail lookup after reserving; the test waits for it before
        // reading the card's visibility.
        HomeScreens.waitFor(api, "/bike/search/bike/detail/v3", 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.appointmentSucceedLayout).getVisibility());
    }
}
