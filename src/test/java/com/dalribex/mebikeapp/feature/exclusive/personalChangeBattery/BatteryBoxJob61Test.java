/*
 * Exercises the battery-box screen of an exclusive bike under Robolectric, with the ExclusiveJobs
 * base logging in and running the app until a condition holds. One test opens the box with no
 * Bluetooth set up and expects both the box command and the unlock call on the server. The other
 * turns on Bluetooth and GPS, registers a device with BleManager whose callback records each write
 * and answers it, and expects exactly one write of LockCommands.buildCheckPacket(3) and no box
 * command on the server.
 */
package com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.dalribex.mebike.R;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebike.server.Replies;
import com.dalribex.mebikeapp.feature.exclusive.ExclusiveJobs;
import com.dalribex.mebikeapp.util.ble.LockCommands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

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
        // Both tests use the same extras, so the only difference between them is the Bluetooth
        // setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalChangeBatteryActivity.class)
                .putExtra("bikeId", 1001).putExtra("isLock", 1).putExtra("lockDesc", "Box open");
        PersonalChangeBatteryActivity screen = Robolectric.buildActivity(PersonalChangeBatteryActivity.class, intent).setup().get();
        ExclusiveJobs.runUntil(() -> true);

        screen.findViewById(R.id.openCompartmentsButton).performClick();
        // Either request may arrive first, so the wait checks both before any assertion reads
        // index 0.
        ExclusiveJobs.runUntil(() -> !api.requests("/bike/send/box/v2").isEmpty()
                && !api.requests("/pmall/selfCharging/openBunker").isEmpty());
        // Parameters arrive as strings: the box command carries operation H and bike 1001.
        assertEquals("H", api.requests("/bike/send/box/v2").get(0).get("operation"));
        assertEquals("1001", api.requests("/bike/send/box/v2").get(0).get("bikeId"));
        assertEquals("1001", api.requests("/pmall/selfCharging/openBunker").get(0).get("bikeId"));
    }

    /** With Bluetooth and GPS on and the box in range, one tap writes the open command to the box once. */
    @Test
    public void openBatteryBoxOverBluetoothWritesTheCommandOnce() throws Exception {
        AppServer api = AppServer.start("api");
        ExclusiveJobs.logIn();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<byte[]> writes = new ArrayList<>();
        // The callback records every payload written to the device and answers each one with the
        // same three bytes, so writes.size() counts the writes exactly.
        BleManager.getInstance().registerDevice(new BleDevice(adapter.getRemoteDevice("C0:00:00:00:10:01")),
                (device, service, characteristic, data) -> {
                    writes.add(data);
                    return new byte[]{0x01, 0x01, 0x00};
                });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalChangeBatteryActivity.class)
                .putExtra("bikeId", 1001).putExtra("isLock", 1).putExtra("lockDesc", "Box open");
        PersonalChangeBatteryActivity screen = Robolectric.buildActivity(PersonalChangeBatteryActivity.class, intent).setup().get();
        // Before the tap, the screen must have asked the server for the box address; the
        // server-only test above does not wait for this step.
        ExclusiveJobs.runUntil(() -> !api.requests("/bike/get/mac/v2").isEmpty());

        screen.findViewById(R.id.openCompartmentsButton).performClick();
        ExclusiveJobs.runUntil(() -> !writes.isEmpty());
        Replies.handled();
        assertEquals(1, writes.size());
        // assertArrayEquals compares the bytes by content, because arrays compare by identity
        // under equals.
        assertArrayEquals(LockCommands.buildCheckPacket(3), writes.get(0));
        // When Bluetooth opened the box, no box command may reach the server.
        assertTrue(api.requests("/bike/send/box/v2").isEmpty());
    }
}
