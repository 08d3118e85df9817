package com.dalribex.mebikeapp.util;

import android.bluetooth.BluetoothAdapter;

import com.clj.fastble.BleManager;

/**
 * State of the phone's Bluetooth and of the connection to a bike's box.
 */
public class BluetoothUtils {

    /**
     * False on a device without a Bluetooth adapter.
     */
    public static boolean isBluetoothSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * True while a box is connected over BLE.
     */
    public static boolean isConnected() {
        return !BleManager.getInstance().getAllConnectedDevice().isEmpty();
    }
}
