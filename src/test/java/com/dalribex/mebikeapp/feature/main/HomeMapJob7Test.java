package com.dalribex.mebikeapp.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.amap.api.maps.model.Marker;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.data.response.MarkerBean;
import com.dalribex.mebikeapp.map.GDMapView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 7: the home map asks for the bikes around the fix (again on "locate me") and shows them as markers. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapJob7Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job7_nearbyBikesShowOnTheHomeMap() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/bike/knight/search/bike", "{\"code\":200,\"message\":\"success\",\"data\":{\"areaVos\":[],"
                + "\"bikeVos\":[{\"bikeId\":1001,\"plateNo\":\"100001\",\"batteryLevel\":80,\"isOnline\":1,"
                + "\"centerLocation\":[\"114.3005\",\"30.5005\"]}],\"forbidReturnAreaVos\":[],\"maxDistance\":0}}");
        System.setProperty("mebike.location.lat", "30.5");
        System.setProperty("mebike.location.lng", "114.3");
        System.setProperty("mebike.location.adcode", "420111");
        MainActivity540 home = Robolectric.buildActivity(MainActivity540.class).setup().get();
        for (int i = 0; i < 20 && api.requests("/bike/search/operate/city").isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.locateButton).performClick();
        List<Marker> bikes = new ArrayList<>();
        for (int i = 0; i < 30 && bikes.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            GDMapView map = home.findViewById(R.id.mainMapView);
            for (Marker m : map.getMap().getMapScreenMarkers()) {
                if (m.getObject() instanceof MarkerBean) {
                    bikes.add(m);
                }
            }
        }
        List<Map<String, String>> sent = api.requests("/bike/knight/search/bike");
        assertFalse(sent.isEmpty());
        assertEquals("1", sent.get(0).get("isIndex"));
        assertFalse(bikes.isEmpty());
        assertEquals(1001, ((MarkerBean) bikes.get(0).getObject()).getBikeId());
    }
}
