package com.dalribex.mebikeapp.feature.usebike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the ride panel loads the order and the lock's address and shows the bike being ridden. */
@RunWith(RobolectricTestRunner.class)
public class RidePanelJob12Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job12_ridePanelShowsTheRiddenBike() throws Exception {
        AppServer api = AppServer.start("api");
        UseBikeActivity ride = RideScreens.startRide(api);
        assertEquals("R1001", api.requests("/bike/refresh/info/v2").get(0).get("orderNo"));
        RideScreens.waitUntil(() -> !api.requests("/bike/get/mac/v2").isEmpty());
        assertFalse(api.requests("/bike/get/mac/v2").isEmpty());
        TextView plate = ride.findViewById(R.id.plateNoTextView);
        assertEquals("100001", plate.getText().toString());
    }
}
