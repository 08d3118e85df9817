/*
 * Supplies the type 1 lock's three UUID strings to BleUuidProvider, whose constructor receives
 * them in this fixed order.
 */
package com.dalribex.mebikeapp.util.ble;

/**
 * UUIDs of the type 1 lock, which speaks the length-prefixed protocol of {@link LockCommands#buildCheckPacket(int)}.
 */
public class ProtocolBleUuids extends BleUuidProvider {

    public ProtocolBleUuids() {
        super("6e400001-b5a3-f393-e0a9-e50e24dcca9e",
                "6e400002-b5a3-f393-e0a9-e50e24dcca9e",
                "6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    }
}
