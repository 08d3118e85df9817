/*
 * Gives the user-center job tests their shared setup. A class-level hook starts the local API
 * server before any test in a subclass builds an activity. logIn writes the session fields on
 * AppState that requests read. runUntil blocks on Replies until a test's own condition holds.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;

import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

/**
 * Setup the trip, invoice and wallet job tests share: the stand-in server running before the app starts (the app
 * reads the server's address once, as it starts), a logged-in user, and waiting out the server's answer.
 */
public abstract class UserCenterJobs {

    @BeforeClass
    public static void startServer() {
        // Each test calls AppServer.start again to get the handle whose recorded requests it
        // inspects.
        AppServer.start("api");
    }

    /** The token the app sends once a user has logged in. */
    public static void logIn() {
        AppState.loginStatus = "token-1";
        AppState.userId = 1;
        AppState.mobile = "13800000000";
    }

    /** Runs the main looper until done answers true (the answer came back and was shown), 30 s at most. */
    public static void runUntil(BooleanSupplier done) {
        // Call this only after the action that sends the request, since it waits for a result and
        // does not trigger one.
        Replies.until(done);
    }
}
