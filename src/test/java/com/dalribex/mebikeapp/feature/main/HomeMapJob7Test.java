/*
 * Checks the home map's server calls through HomeScreens.startHome, which stubs one bike and a
 * location fix before opening the home screen. The tests read what the map sent and which markers
 * it drew, or change one reply to check a failure rule. An operate-area reply with null data is
 * asked for again after a second, and a nearby reply with no bike list shows the no-car toast.
 */
package com.dalribex.mebikeapp.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.maps.model.Marker;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.area.observer.OperateAreaManager;
import com.dalribex.mebikeapp.data.response.MarkerBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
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
        // Each test calls start again to get the server it registers its replies on.
        AppServer api = AppServer.start("api");
        MainActivity540 home = HomeScreens.startHome(api);
        List<Map<String, String>> sent = api.requests("/bike/knight/search/bike");
        assertFalse(sent.isEmpty());
        assertEquals("1", sent.get(0).get("isIndex"));
        List<Marker> bikes = HomeScreens.bikes(home);
        assertFalse(bikes.isEmpty());
        // The marker's object is the MarkerBean built from the stubbed bikeVos entry, so its id is
        // 1001.
        assertEquals(1001, ((MarkerBean) bikes.get(0).getObject()).getBikeId());
    }

    /** A reply without its data part counts as a failed try: the operate areas are asked for again a second later. */
    @Test
    public void operateAreasAreAskedForAgainAfterAReplyWithoutData() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/bike/knight/search/operate/area", "{\"code\":200,\"message\":\"success\",\"data\":null}");
        // Nothing held from an earlier test, as after a logout.
        OperateAreaManager.getInstance(RuntimeEnvironment.getApplication()).reset();
        HomeScreens.startHome(api);
        // There is exactly one request before the clock moves; the second one waits on the
        // one-second delay that idleFor then runs.
        assertEquals(1, api.requests("/bike/knight/search/operate/area").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeScreens.waitFor(api, "/bike/knight/search/operate/area", 2);
    }

    /** Rule: a nearby answer with areas but no bike list tells the user there is no bike near. */
    @Test
    public void job7_nearbyAnswerWithoutBikeListSaysNoBike() throws Exception {
        AppServer api = AppServer.start("api");
        api.answer("/bike/search/near/bike/and/area", "{\"code\":200,\"message\":\"success\",\"data\":{\"areaVos\":[],"
                + "\"forbidReturnAreaVos\":[],\"maxDistance\":0}}");
        MainActivity540 home = HomeScreens.startHome(api);
        HomeScreens.waitFor(api, "/bike/search/near/bike/and/area", 1);
        // The toast is compared with the app's no_car string resource rather than a literal.
        assertTrue(ShadowToast.showedToast(home.getString(R.string.no_car)));
    }
}
