/*
 * Base class and helper methods that the exclusive-bike tests extend and call. The inherited
 * class-level start runs the server before any test runs. logIn fills in the user fields and
 * location properties, starts location, and waits for the fix. runUntil hands each wait to
 * Replies.until.
 */
package com.dalribex.mebikeapp.feature.exclusive;

import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.map.LocationHelper;

import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

/**
 * Setup the exclusive-bike job tests share: the stand-in server running before the app starts (the app reads the
 * server's address once, as it starts), a logged-in user with a location fix, and waiting out the server's answer.
 */
public class ExclusiveJobs {

    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    /** The token the app sends once a user has logged in, and the fix the maps start from, as home takes it. */
    public static void logIn() throws Exception {
        AppState.loginStatus = "token-1";
        AppState.userId = 1;
        AppState.mobile = "13800000000";
        // The location values are set as system properties before startLocation below is called,
        // and that call is what produces the fix.
        System.setProperty("mebike.location.lat", "30.5");
        System.setProperty("mebike.location.lng", "114.3");
        System.setProperty("mebike.location.adcode", "420106");
        System.setProperty("mebike.location.citycode", "027");
        LocationHelper.getInstance().startLocation();
        // Returns only once app state holds a location config, so screens built afterwards start
        // with a fix.
        runUntil(() -> AppState.locationConfig != null);
    }

    /** Runs the main looper until done answers true, 30 s at most. */
    public static void runUntil(BooleanSupplier done) {
        Replies.until(done);
    }
}
