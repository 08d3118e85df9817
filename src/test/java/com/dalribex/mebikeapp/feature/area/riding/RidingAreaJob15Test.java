/*
 * Drives the riding-area map and the park search screen under Robolectric against a local
 * AppServer, whose recorded requests per path, each a map of parameter name to value, are what the
 * assertions read. The first test sets the login status, enables GPS in the shadow LocationManager
 * and stores a location, builds the map from the intent ActivityNavigator started, waits for an
 * area query, then feeds a search result back through receiveResult and expects a second query for
 * that point. The second test seeds the search history, types and clears text, delivers late input
 * tips and taps the first row, expecting that row's latitude back as the activity result.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.area.SearchParksResponse;
import com.dalribex.mebikeapp.feature.area.searchparks.SearchHistoryStore;
import com.dalribex.mebikeapp.feature.area.searchparks.SearchParksActivity;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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
        // The handle returned here is the one that requests() and waitFor read for the rest of the
        // test.
        AppServer api = AppServer.start("api");
        // Shared static AppState is set before any screen is built, so the map reads it from its
        // first step.
        AppState.loginStatus = "token-1";
        Application app = RuntimeEnvironment.getApplication();
        // GPS is switched on in Robolectric's shadow LocationManager before the activity is
        // created, so its state holds from the first check.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The stored location is the same point, 30.5 and 114.3, that is passed to
        // openRidingAreaAt below, so the stored location and the requested centre agree.
        AppState.locationConfig = new LocationConfig();
        AppState.locationConfig.setLatLng(new LatLng(30.5, 114.3));
        // Nothing is launched for real: the shadow application only records the navigator's
        // intent, and getNextStartedActivity reads it back, so the map is built with exactly the
        // extras the app sends.
        ActivityNavigator.openRidingAreaAt(app, 3, 30.5, 114.3, 0);
        RidingAreaActivity map = Robolectric.buildActivity(RidingAreaActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Request counts add up for the path, so 1 here and 2 below mean the first and the second
        // area query.
        waitFor(api, "/bike/search/near/forbid/return/area", 1);
        assertFalse(api.requests("/bike/search/near/forbid/return/area").isEmpty());

        map.findViewById(R.id.searchTitleTv).performClick();
        // The shadow keeps the intent that was started for a result, and receiveResult needs that
        // same intent to route the reply back to the map.
        Intent search = shadowOf(map).getNextStartedActivityForResult().intent;
        assertNotNull(search);
        // The point 31.25 and 121.5 lies far from the bike at 30.5 and 114.3, so a second query
        // made for it is easy to tell apart from the first.
        Intent point = new Intent();
        point.putExtra("latitude", 31.25);
        point.putExtra("longitude", 121.5);
        shadowOf(map).receiveResult(search, Activity.RESULT_OK, point);
        waitFor(api, "/bike/search/near/forbid/return/area", 2);
        List<Map<String, String>> sent = api.requests("/bike/search/near/forbid/return/area");
        // Index 1 is the query made after the result; containsValue finds 31.25 in any parameter,
        // and the list's toString becomes the failure message.
        assertTrue(sent.toString(), sent.get(1).containsValue("31.25"));
    }

    @Test
    public void job15_historyRowStillPicksAfterLateSuggestions() {
        SearchParksResponse park = new SearchParksResponse();
        park.setName("东湖停车点");
        park.setLat(30.55);
        park.setLng(114.37);
        List<SearchParksResponse> history = new ArrayList<>();
        history.add(park);
        // One park is saved under the key history in the store named listdata, so the search
        // screen has exactly one history row to show.
        new SearchHistoryStore(RuntimeEnvironment.getApplication(), "listdata").saveParks("history", history);
        SearchParksActivity search = Robolectric.buildActivity(SearchParksActivity.class).setup().visible().get();
        EditText box = search.findViewById(R.id.searchEditText);
        // Typing and then clearing leaves the box empty again; idling 100 ms runs the main-looper
        // work that was posted for the two edits.
        box.setText("东湖");
        box.setText("");
        shadowOf(search.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The suggestions for the text typed before arrive only now, with the history shown.
        search.onGetInputtips(Collections.emptyList(), 1000);
        // Runs whatever onGetInputtips posted, so the row checked below is the list as it stands
        // after the late tips.
        shadowOf(search.getMainLooper()).idle();

        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Row 0 is the saved park; the tap goes through dispatchTouchEvent at the row's centre
        // instead of performClick, so it passes through the list's own touch handling.
        View row = list.getChildAt(0);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make one tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The picked row must return 30.55 exactly, since the delta is 0; the default of 0 would
        // fail the check.
        assertEquals(30.55, shadowOf(search).getResultIntent().getDoubleExtra("latitude", 0), 0);
    }

    /**
     * Polls with Replies.until until at least count requests have been recorded on path; the count
     * is a running total, not a number of new requests.
     */
    private static void waitFor(AppServer api, String path, int count) throws InterruptedException {
        Replies.until(() -> api.requests(path).size() >= count);
    }
}
