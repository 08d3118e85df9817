package com.dalribex.mebikeapp.util.ble;

import java.util.UUID;

/**
 * The GATT service of a bike lock and its write and notify characteristics.
 */
public class BleUuidProvider {

    private final UUID serviceUuid;
    private final UUID writeUuid;
    private final UUID notifyUuid;

    protected BleUuidProvider(String serviceUuid, String writeUuid, String notifyUuid) {
        this.serviceUuid = UUID.fromString(serviceUuid);
        this.writeUuid = UUID.fromString(writeUuid);
        this.notifyUuid = UUID.fromString(notifyUuid);
    }

    public UUID getServiceUuid() {
        return serviceUuid;
    }

    public UUID getWriteUuid() {
        return writeUuid;
    }

    public UUID getNotifyUuid() {
        return notifyUuid;
    }
}
