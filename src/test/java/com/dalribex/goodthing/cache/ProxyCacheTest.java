/*
 * Checks which queued videos the cache fetches after preloading resumes at a position. It finds
 * out by asking the server which video paths it received requests for.
 */
package com.dalribex.goodthing.cache;

import static com.dalribex.goodthing.GoodthingScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import com.dalribex.mebike.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ProxyCacheTest {

    /**
     * Returns the positions 0 to 9 whose video path the server has received at least one request
     * for.
     */
    private static Set<Integer> fetched(AppServer server) {
        Set<Integer> positions = new HashSet<>();
        for (int position = 0; position < 10; position++) {
            if (!server.requests("/video/" + position + ".mp4").isEmpty()) {
                positions.add(position);
            }
        }
        return positions;
    }

    /** Idle at a page, the next two videos in the scroll direction are fetched; nothing starts while scrolling. */
    @Test
    public void preloadsTheTwoVideosAheadOfTheScroll() throws Exception {
        AppServer server = AppServer.start("goodthing");
        // Releases any instance an earlier test left behind before taking the one this test uses.
        ProxyCache.getInstance(RuntimeEnvironment.getApplication()).release();
        ProxyCache cache = ProxyCache.getInstance(RuntimeEnvironment.getApplication());
        try {
            // Preloading is paused first, so queuing the ten URLs starts no fetch.
            cache.stopPreload(0, false);
            for (int position = 0; position < 10; position++) {
                cache.preload(server.url() + "/video/" + position + ".mp4", position);
            }
            // Resumed at position 5 with true, the two fetches expected are 4 and 3, the positions
            // just below 5.
            cache.startPreload(5, true);
            waitUntil(() -> fetched(server).size() == 2);
            // Waits a little longer, so a third fetch that arrives late still fails the exact-set
            // check.
            Thread.sleep(200);
            assertEquals(new HashSet<>(Arrays.asList(3, 4)), fetched(server));
        } finally {
            cache.release();
        }
    }
}
