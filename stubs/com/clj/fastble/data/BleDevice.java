package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the FastBle library's BleDevice (Bluetooth LE device access, not rebuilt here): a
 * found device, known by its MAC address.
 */
public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return device.getAddress();
    }
}
