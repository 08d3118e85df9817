/*
 * Static helpers for the join tests. loggedIn starts the server and sets the session token.
 * nextStarted pops the application's next started intent, and waitFor polls a condition while
 * advancing the main looper.
 */
package com.dalribex.mebikeapp.feature.join;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.common.AppState;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the join tests share: the stand-in server, a logged-in user, waiting for replies. */
public final class JoinScreens {

    private JoinScreens() {
    }

    /** The main server with a user logged in, as the session holds it. */
    public static AppServer loggedIn() {
        AppServer server = AppServer.start("api");
        // Only the token is set; unlike CardJobs.logIn, userId and mobile keep whatever values
        // they already had.
        AppState.loginStatus = "token-7";
        return server;
    }

    /**
     * Takes the intent off the application shadow's queue, so a second call returns the next
     * start, or fails when none is left.
     */
    public static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        return intent;
    }

    /** Runs the main looper until condition holds, while replies come in. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // Each pass advances the looper by 20 ms of virtual time and sleeps 10 ms of real
            // time; the assertion fails once 30 s of real time have passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
