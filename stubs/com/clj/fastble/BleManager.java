package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the FastBle library's BleManager (Bluetooth LE device access, not rebuilt here:
 * there is no radio). The devices in range are the ones a test registers with registerDevice,
 * each with a DeviceResponder playing the device: a scan finds no device otherwise. Answers come
 * through the callbacks on the main looper as FastBle's do: a scan reports each registered device
 * matching the scan rule, then finishes on cancelScan or after the rule's time-out; connect
 * reaches only registered devices; notify and write need a connection, and each write is answered
 * by the device's responder through the notify callback set up for that device.
 */
public class BleManager {

    /** Plays a registered device: the bytes it notifies back after a write, or null for none. */
    public interface DeviceResponder {
        byte[] onWrite(BleDevice device, String uuidService, String uuidCharacteristic, byte[] data);
    }

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BleDevice> devices = new LinkedHashMap<>();
    private final Map<String, DeviceResponder> responders = new HashMap<>();
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();

    private static final class Connection {
        final BleDevice device;
        final BleGattCallback callback;
        final BluetoothGatt gatt;
        BleNotifyCallback notifyCallback;

        Connection(BleDevice device, BleGattCallback callback, BluetoothGatt gatt) {
            this.device = device;
            this.callback = callback;
            this.gatt = gatt;
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Puts a device in range, played by the responder. */
    public void registerDevice(BleDevice device, DeviceResponder responder) {
        devices.put(device.getMac(), device);
        responders.put(device.getMac(), responder);
    }

    /** Takes every device out of range and drops every connection, without callbacks. */
    public void clearDevices() {
        devices.clear();
        responders.clear();
        connections.clear();
    }

    public void init(Application application) {
        context = application;
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    /**
     * Ignored here, as are the time-outs below: a registered device always connects, while FastBle
     * retries a failed connect this many times at this interval and fails a connect or operation
     * that outlasts its time-out.
     */
    public BleManager setReConnectCount(int count, long intervalMillis) {
        return this;
    }

    public BleManager setConnectOverTime(long timeMillis) {
        return this;
    }

    public BleManager setOperateTimeout(int timeMillis) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public void scan(final BleScanCallback callback) {
        cancelScan();
        scanCallback = callback;
        scanResults.clear();
        final String mac = scanRule.getDeviceMac();
        handler.post(() -> {
            if (scanCallback != callback) {
                return;
            }
            callback.onScanStarted(true);
            for (BleDevice device : new ArrayList<>(devices.values())) {
                if (scanCallback != callback) {
                    return;
                }
                if (TextUtils.isEmpty(mac) || mac.equalsIgnoreCase(device.getMac())) {
                    scanResults.add(device);
                    callback.onScanning(device);
                }
            }
        });
        handler.postDelayed(() -> {
            if (scanCallback == callback) {
                finishScan();
            }
        }, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        if (scanCallback != null) {
            finishScan();
        }
    }

    private void finishScan() {
        final BleScanCallback callback = scanCallback;
        final List<BleDevice> found = new ArrayList<>(scanResults);
        scanCallback = null;
        scanResults.clear();
        handler.post(() -> callback.onScanFinished(found));
    }

    public BluetoothGatt connect(final BleDevice device, final BleGattCallback callback) {
        callback.onStartConnect();
        if (!devices.containsKey(device.getMac())) {
            handler.post(() -> callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "device not in range")));
            return null;
        }
        final BluetoothGatt gatt = openGatt(device);
        final Connection connection = new Connection(device, callback, gatt);
        connections.put(device.getMac(), connection);
        handler.post(() -> {
            if (connections.get(device.getMac()) == connection) {
                callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS);
            }
        });
        return gatt;
    }

    /** The platform's handle for the device (Robolectric gives one when allowed), or null. */
    private BluetoothGatt openGatt(BleDevice device) {
        try {
            return context == null ? null : device.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
            });
        } catch (RuntimeException e) {
            return null;
        }
    }

    public boolean isConnected(BleDevice device) {
        return device != null && connections.containsKey(device.getMac());
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> connected = new ArrayList<>();
        for (Connection connection : connections.values()) {
            connected.add(connection.device);
        }
        return connected;
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        final Connection connection = device == null ? null : connections.get(device.getMac());
        if (connection == null) {
            handler.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected")));
            return;
        }
        // The service and notify ids go unchecked and a later call replaces the device's one
        // callback, while FastBle fails when the characteristic cannot notify and keeps a callback
        // per characteristic.
        connection.notifyCallback = callback;
        handler.post(callback::onNotifySuccess);
    }

    public void write(final BleDevice device, final String uuidService, final String uuidWrite, final byte[] data,
                      final BleWriteCallback callback) {
        final Connection connection = device == null ? null : connections.get(device.getMac());
        if (connection == null) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected")));
            return;
        }
        handler.post(() -> {
            // The data is reported as one packet, 1 of 1, whatever its length, while FastBle by
            // default splits data longer than 20 bytes into 20-byte packets and reports each in
            // turn.
            callback.onWriteSuccess(1, 1, data);
            DeviceResponder responder = responders.get(device.getMac());
            byte[] reply = responder == null ? null : responder.onWrite(device, uuidService, uuidWrite, data);
            if (reply != null && connection.notifyCallback != null && connections.get(device.getMac()) == connection) {
                connection.notifyCallback.onCharacteristicChanged(reply);
            }
        });
    }

    public void disconnectAllDevice() {
        for (final Connection connection : new ArrayList<>(connections.values())) {
            connections.remove(connection.device.getMac());
            handler.post(() -> connection.callback.onDisConnected(true, connection.device, connection.gatt, BluetoothGatt.GATT_SUCCESS));
        }
    }

    public void destroy() {
        scanCallback = null;
        scanResults.clear();
        connections.clear();
    }
}
