package com.dalribex.mebikeapp.util.ble;

/**
 * UUIDs of the type 2 lock, which speaks the 0x4D-framed protocol of {@link LockCommands#buildHeaderPacket(int)}.
 */
public class DefaultBleUuids extends BleUuidProvider {

    public DefaultBleUuids() {
        super("0000fee7-0000-1000-8000-00805f9b34fb",
                "000036f5-0000-1000-8000-00805f9b34fb",
                "000036f6-0000-1000-8000-00805f9b34fb");
    }
}
