/*
 * Helpers shared by the ride-screen tests. startRide logs in and sets the location system
 * properties. It then builds UseBikeActivity with orderNo R1001 and bikeId 1001, and returns once
 * the screen has asked for the order's refresh. waitUntil hands the wait to Replies. runUntil only
 * idles the main looper between real-time sleeps. It is for dialogs that must be acted on before
 * they close on their own.
 */
package com.dalribex.mebikeapp.feature.usebike;

import android.app.Application;
import android.content.Intent;

import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.common.AppState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Starts the ride screen of order R1001 (bike 1001) as ActivityNavigator.openUseBikeOrder builds it, logged in. */
final class RideScreens {

    private RideScreens() {
    }

    static UseBikeActivity startRide(AppServer api) throws InterruptedException {
        AppState.loginStatus = "token-1";
        // These properties are set before the activity is built, so anything that reads them as
        // the screen starts sees this location.
        System.setProperty("mebike.location.lat", "30.5");
        System.setProperty("mebike.location.lng", "114.3");
        System.setProperty("mebike.location.adcode", "420111");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, UseBikeActivity.class);
        intent.putExtra("orderNo", "R1001");
        intent.putExtra("bikeId", 1001);
        UseBikeActivity ride = Robolectric.buildActivity(UseBikeActivity.class, intent).setup().get();
        // Callers can assert on the refresh request right away, because startRide returns only
        // after that request was recorded.
        waitUntil(() -> !api.requests("/bike/refresh/info/v2").isEmpty());
        return ride;
    }

    /** Lets the main looper run, with the server's answers coming in, until done holds (30 s at most), then waits out the app's work. */
    static void waitUntil(BooleanSupplier done) {
        // Replies does both the waiting and the settling afterwards.
        Replies.until(done);
    }

    /** Lets the main looper run until done holds (30 s at most), for what must be acted on as soon as it shows. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 100 ms. On timeout it returns without failing, and the caller's
        // next assertion reports the problem.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
