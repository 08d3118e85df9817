/*
 * Opens the ride screen of order R1001, checks the refresh and lock-address requests and the shown
 * plate, then unlocks over Bluetooth. A registered device records every packet written to it and
 * answers each one. The test expects exactly one write, the check packet for lock type 1. It also
 * expects no network box command and one Bluetooth log entry.
 */
package com.dalribex.mebikeapp.feature.usebike;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dalribex.mebike.R;
import com.dalribex.mebike.server.AppServer;
import com.dalribex.mebikeapp.util.ble.LockCommands;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 12: the ride panel loads the order and the lock's address, shows the bike being ridden and unlocks it over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class RidePanelJob12Test {

    /** The app reads the server's address once, as it starts. */
    @BeforeClass
    public static void startServer() {
        AppServer.start("api");
    }

    @Test
    public void job12_ridePanelShowsTheRiddenBike() throws Exception {
        AppServer api = AppServer.start("api");
        UseBikeActivity ride = RideScreens.startRide(api);
        // startRide returns only after this request was recorded, so index 0 exists.
        assertEquals("R1001", api.requests("/bike/refresh/info/v2").get(0).get("orderNo"));
        RideScreens.waitUntil(() -> !api.requests("/bike/get/mac/v2").isEmpty());
        assertFalse(api.requests("/bike/get/mac/v2").isEmpty());
        TextView plate = ride.findViewById(R.id.plateNoTextView);
        // The plate shown comes from the server's answer, not from the intent, which carries only
        // orderNo and bikeId.
        assertEquals("100001", plate.getText().toString());

        // The box of /bike/get/mac/v2 (type 1) in range: it answers each write with status 0 (done).
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        List<byte[]> writes = new ArrayList<>();
        // The callback keeps every packet written to the box and returns the same three-byte reply
        // each time.
        BleManager.getInstance().registerDevice(new BleDevice(adapter.getRemoteDevice("C0:00:00:00:10:01")),
                (device, service, characteristic, data) -> {
                    writes.add(data);
                    return new byte[]{0x01, 0x01, 0x00};
                });
        ride.findViewById(R.id.startCarButton).performClick();
        RideScreens.waitUntil(() -> !api.requests("/bike/add/bluetooth/log").isEmpty());
        // A single write means the unlock finished after the check packet, with no retry.
        assertEquals(1, writes.size());
        assertArrayEquals(LockCommands.buildCheckPacket(1), writes.get(0));
        // The Bluetooth unlock succeeded, so no command is sent to the box over the network.
        assertTrue(api.requests("/bike/send/box/v2").isEmpty());
        assertEquals(1, api.requests("/bike/add/bluetooth/log").size());
    }
}
