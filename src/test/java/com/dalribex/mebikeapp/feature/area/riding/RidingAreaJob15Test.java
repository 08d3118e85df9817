/*
 * Checks that the riding area map asks twice for the nearby no-return areas: once around its
 * starting point, and again around a point returned from the search screen. GPS is enabled on the
 * shadow location manager, and a location fix is set in app state before the screen is opened
 * through the navigator. The search result is fed back with receiveResult, and the second recorded
 * request must carry the new latitude.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.amap.api.maps.model.LatLng;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Job 15: the riding-area map loads the areas around the bike, and again around a parking point searched for. */
@RunWith(RobolectricTestRunner.class)
public class RidingAreaJob15Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job15_areasLoadAroundBikeAndSearchedPoint() throws Exception {
        AppServer api = AppServer.start("api");
        AppState.loginStatus = "token-1";
        Application app = RuntimeEnvironment.getApplication();
        // Both GPS and the location fix below are in place before the activity is built, since
        // setup() runs its creation at once.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppState.locationConfig = new LocationConfig();
        AppState.locationConfig.setLatLng(new LatLng(30.5, 114.3));
        // The latitude and longitude passed here match the fix set above, so the first area
        // request is made around the same point.
        ActivityNavigator.openRidingAreaAt(app, 3, 30.5, 114.3, 0);
        RidingAreaActivity map = Robolectric.buildActivity(RidingAreaActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The first area request is made without any user action, during or right after setup.
        waitFor(api, "/bike/search/near/forbid/return/area", 1);
        assertFalse(api.requests("/bike/search/near/forbid/return/area").isEmpty());

        map.findViewById(R.id.searchTitleTv).performClick();
        // The search title starts another screen for a result; its intent is kept so the result
        // can be delivered back against it.
        Intent search = shadowOf(map).getNextStartedActivityForResult().intent;
        assertNotNull(search);
        Intent point = new Intent();
        point.putExtra("latitude", 31.25);
        point.putExtra("longitude", 121.5);
        // Delivers the picked point as if the search screen returned OK, with latitude 31.25 and
        // longitude 121.5.
        shadowOf(map).receiveResult(search, Activity.RESULT_OK, point);
        waitFor(api, "/bike/search/near/forbid/return/area", 2);
        List<Map<String, String>> sent = api.requests("/bike/search/near/forbid/return/area");
        // containsValue only checks that some parameter equals "31.25", whatever its key. The
        // whole list is printed as the failure message.
        assertTrue(sent.toString(), sent.get(1).containsValue("31.25"));
    }

    /**
     * Waits until the path has at least count requests; count 2 therefore means the reload after
     * the search result.
     */
    private static void waitFor(AppServer api, String path, int count) throws InterruptedException {
        Replies.until(() -> api.requests(path).size() >= count);
    }
}
