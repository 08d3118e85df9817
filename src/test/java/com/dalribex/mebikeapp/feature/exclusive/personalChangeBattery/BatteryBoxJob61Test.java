/*
 * Opens the personal battery change screen for bike 1001 after logging in, taps the
 * open-compartments button, and waits until both the box command and the battery unlock requests
 * are recorded. It then checks the box command's operation value, and that both requests carry the
 * bike id.
 */
package com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 61: with no Bluetooth key for the bike (the server names no box address), opening the battery box goes
 * through the server: the open command and the battery unlock reach it for this bike.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryBoxJob61Test extends ExclusiveJobs {

    @Test
    public void job61_openBatteryBoxThroughServer() throws Exception {
        AppServer api = AppServer.start("api");
        ExclusiveJobs.logIn();
        // bikeId 1001 is the value both recorded requests must carry; isLock and lockDesc only set
        // up the screen's lock state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalChangeBatteryActivity.class)
                .putExtra("bikeId", 1001).putExtra("isLock", 1).putExtra("lockDesc", "Box open");
        PersonalChangeBatteryActivity screen = Robolectric.buildActivity(PersonalChangeBatteryActivity.class, intent).setup().get();
        // Waits on a condition that is already true, giving queued main-thread work from setup a
        // chance to run before the click.
        ExclusiveJobs.runUntil(() -> true);

        screen.findViewById(R.id.openCompartmentsButton).performClick();
        // Both requests are awaited together, so the test does not depend on the order in which
        // they are sent.
        ExclusiveJobs.runUntil(() -> !api.requests("/bike/send/box/v2").isEmpty()
                && !api.requests("/pmall/selfCharging/openBunker").isEmpty());
        assertEquals("H", api.requests("/bike/send/box/v2").get(0).get("operation"));
        assertEquals("1001", api.requests("/bike/send/box/v2").get(0).get("bikeId"));
        assertEquals("1001", api.requests("/pmall/selfCharging/openBunker").get(0).get("bikeId"));
    }
}
