/*
 * Runs one Bluetooth unlock or lock command against a bike lock identified by MAC address and
 * reports the outcome through BleOperateListener. startUnlock or startLock builds the instruction
 * packet, shows a wait dialog, starts a 5 second timeout, and then writes at once if the saved
 * device is still connected. Otherwise it scans for the MAC, connects, subscribes to
 * notifications, and writes only after the subscription succeeds. The lock's reply arrives in
 * onCharacteristicChanged and is parsed according to type. Along the way, timings go into
 * bluetoothLog and timestamped text goes into logBuffer, which is copied into bluetoothLog just
 * before the listener is called.
 */
package com.dalribex.mebikeapp.util;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse;
import com.dalribex.mebikeapp.dialog.WaitDialog;
import com.dalribex.mebikeapp.util.ble.BleUuidProvider;
import com.dalribex.mebikeapp.util.ble.DefaultBleUuids;
import com.dalribex.mebikeapp.util.ble.LockCommands;
import com.dalribex.mebikeapp.util.ble.ProtocolBleUuids;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.List;

public class BleUnlockController {
    private Context context;
    private BluetoothLogNewResponse bluetoothLog;
    private WaitDialog loadingDialog;
    private CountDownTimer timeoutTimer;
    private String macAddress;
    /**
     * Picks both the protocol and the packet format. 1 selects ProtocolBleUuids and
     * buildCheckPacket, 2 selects DefaultBleUuids and buildHeaderPacket, and any other value makes
     * checkPreconditions reject the operation.
     */
    private int type;
    private BleDevice device;
    /**
     * Recreated by each start call. The scan, connect and notify callbacks append to it without a
     * null check, so they must only run after startUnlock or startLock has created it.
     */
    private StringBuffer logBuffer;
    private BleOperateListener listener;
    /**
     * Set to "A" for unlock and "B" for lock, and passed unchanged to every listener callback so
     * the caller knows which operation finished.
     */
    private String operationType;
    private byte[] instruction;
    private int bikeId;

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog(context);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Lazily creates a 5 000 ms countdown; the 1 000 ms ticks do nothing. If it expires, it tears
     * down the whole BleManager, dismisses the dialog and reports failure. A success or failure
     * first goes through cancelTimeoutTimer, which nulls the timer, so the next operation builds a
     * new one.
     */
    private void startTimeoutTimer() {
        if (timeoutTimer == null) {
            timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    BleManager.getInstance().destroy();
                    dismissLoadingDialog();
                    finishWithFailure();
                }
            };
        }
        // Cancels before starting so a countdown left running restarts from the full 5 seconds
        // instead of expiring early.
        timeoutTimer.cancel();
        timeoutTimer.start();
    }

    /**
     * Cancels the timer first so the timeout cannot report a second, failing result after this
     * success. The text log is copied into bluetoothLog only when a listener is set.
     */
    private void finishWithSuccess() {
        cancelTimeoutTimer();
        if (listener != null) {
            if (logBuffer != null) {
                bluetoothLog.setOperateData(logBuffer.toString());
            }
            listener.onOperateSuccess(operationType);
        }
    }

    /**
     * Writes the prepared instruction to the write characteristic of the current type's service.
     * Both write callbacks only close the dialog. The actual result comes from the notification
     * handler in setupNotify, or from the timeout if no reply comes.
     */
    private void sendInstruction() {
        logBuffer.append(System.currentTimeMillis() + ":");
        logBuffer.append("蓝牙执行操作开始");
        logBuffer.append("\n");
        getBluetoothLog().setSendInstructStartTime(System.currentTimeMillis());
        BleManager.getInstance().write(device,
                createInstructionCommand().getServiceUuid().toString(),
                createInstructionCommand().getWriteUuid().toString(),
                instruction,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int position, int heart, byte[] data) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        dismissLoadingDialog();
                    }
                });
    }

    private void cancelTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Does nothing when there is no context or the dialog is not showing, so several callbacks can
     * call it in turn for one operation.
     */
    private void dismissLoadingDialog() {
        if (context != null) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void finishWithFailure() {
        cancelTimeoutTimer();
        if (listener != null) {
            if (logBuffer != null) {
                bluetoothLog.setOperateData(logBuffer.toString());
            }
            listener.onOperateFailed(operationType);
        }
    }

    /**
     * Returns null for a type other than 1 or 2. Callers depend on checkPreconditions having
     * already rejected those values.
     */
    private BleUuidProvider createInstructionCommand() {
        BleUuidProvider mCmd = null;
        if (type == 1) {
            mCmd = new ProtocolBleUuids();
        } else if (type == 2) {
            mCmd = new DefaultBleUuids();
        }
        return mCmd;
    }

    /**
     * Returns false for an empty MAC, when Bluetooth is unsupported or switched off, or for an
     * unknown type. The start methods then return false without showing the dialog or starting the
     * timer.
     */
    private boolean checkPreconditions() {
        if (TextUtils.isEmpty(macAddress) || !BluetoothUtils.isBluetoothSupported() || !BluetoothUtils.isBluetoothEnabled()) {
            return false;
        }
        if (type != 1 && type != 2) {
            return false;
        }
        return true;
    }

    private boolean isDeviceConnected() {
        return device != null && BleManager.getInstance().isConnected(device);
    }

    /**
     * Enabling notifications before the write means the lock's reply cannot arrive before anyone
     * is listening. On failure only the log is updated, so the operation then ends through the
     * timeout.
     */
    private void setupNotify() {// 订阅通知，并在回调中解析执行结果
        BleManager.getInstance().notify(device,
                createInstructionCommand().getServiceUuid().toString(),
                createInstructionCommand().getNotifyUuid().toString(),
                new BleNotifyCallback() {

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        LogUtils.log("setNotify失败====");
                        getBluetoothLog().setConnectFinishTime(System.currentTimeMillis());
                        getBluetoothLog().setConnectResult(0);
                        logBuffer.append(System.currentTimeMillis() + ":");
                        logBuffer.append("蓝牙写入服务-失败了");
                        logBuffer.append("\n");
                    }

                    @Override
                    public void onNotifySuccess() {
                        LogUtils.log("setNotify成功====");
                        getBluetoothLog().setConnectFinishTime(System.currentTimeMillis());
                        getBluetoothLog().setConnectResult(1);
                        logBuffer.append(System.currentTimeMillis() + ":");
                        logBuffer.append("蓝牙写入服务-成功了");
                        logBuffer.append("\n");
                        sendInstruction();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Closes the dialog on every notification, including packets that are
                        // ignored below.
                        dismissLoadingDialog();
                        getBluetoothLog().setSendInstructFinishTime(System.currentTimeMillis());
                        if (data == null) {
                            return;
                        }
                        // For type 1, the byte at index 1 is an offset, and the status byte sits
                        // just after it. For example, {0x10, 0x02, 0x05, 0x00} gives post = 2, so
                        // data[3] == 0x00 means success. Packets too short for that index are
                        // ignored and left to the timeout.
                        if (type == 1) {
                            int post = 0;
                            if (data.length > 1) {
                                post = data[1];
                            }
                            if (data.length > post + 1) {
                                if (data[post + 1] == 0x00) {
                                    getBluetoothLog().setSendInstructResult(1);
                                    ToastUtils.showLibToast(App.getInstance(),
                                            App.getInstance().getString(R.string.use_bike_bluetooth_succeed));
                                    logBuffer.append(System.currentTimeMillis() + ":");
                                    logBuffer.append("蓝牙执行操作回调成功");
                                    logBuffer.append("\n");
                                    finishWithSuccess();
                                } else {
                                    getBluetoothLog().setSendInstructResult(0);
                                    ToastUtils.showLibToast(App.getInstance(),
                                            App.getInstance().getString(R.string.use_bike_bluetooth_failed));
                                    logBuffer.append(System.currentTimeMillis() + ":");
                                    logBuffer.append("蓝牙执行操作回调失败");
                                    logBuffer.append("\n");
                                    finishWithFailure();
                                }
                            }
                        } else if (type == 2) {
                            // For type 2, a reply counts only if it has at least 8 bytes, starts
                            // with 0x4D, and has 0x01 or 0x02 at index 1. Index 6 then holds the
                            // status, and 0x00 means success. Any other packet is ignored.
                            if (data != null && data.length > 7 && data[0] == (byte) (0x4D)) {
                                if (data[1] == 0x01 || data[1] == 0x02) {
                                    if (data[6] == 0x00) {
                                        getBluetoothLog().setSendInstructResult(1);
                                        ToastUtils.showLibToast(App.getInstance(),
                                                App.getInstance().getString(R.string.use_bike_bluetooth_succeed));
                                        logBuffer.append(System.currentTimeMillis() + ":");
                                        logBuffer.append("蓝牙执行操作回调成功");
                                        logBuffer.append("\n");
                                        finishWithSuccess();
                                    } else {
                                        getBluetoothLog().setSendInstructResult(0);
                                        ToastUtils.showLibToast(App.getInstance(),
                                                App.getInstance().getString(R.string.use_bike_bluetooth_failed));
                                        logBuffer.append(System.currentTimeMillis() + ":");
                                        logBuffer.append("蓝牙执行操作回调失败");
                                        logBuffer.append("\n");
                                        finishWithFailure();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Each instance starts with an empty log and immediately installs a scan rule for its MAC on
     * the shared BleManager singleton. That rule is used by every later scan, not just this
     * instance's.
     */
    public BleUnlockController(Context pContext, String macAddress, int type, int pBikeId) {
        this.macAddress = macAddress;
        this.type = type;
        this.context = pContext;
        this.bikeId = pBikeId;
        this.bluetoothLog = new BluetoothLogNewResponse();
        initBleManager();
    }

    public void initBleManager() {
        BleScanRuleConfig.Builder rule = new BleScanRuleConfig.Builder();
        rule.setDeviceMac(macAddress);
        // The 3 000 ms scan limit is shorter than the 5 000 ms overall timer, so a scan that finds
        // nothing reports failure through onScanFinished before the timer would fire.
        rule.setScanTimeOut(3000);
        BleScanRuleConfig scanRuleConfig = rule.build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    public void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                getBluetoothLog().setScanStartTime(System.currentTimeMillis());
                logBuffer.append(System.currentTimeMillis() + ":");
                logBuffer.append("蓝牙扫描开始");
                logBuffer.append("\n");
            }

            @Override
            public void onScanning(BleDevice pBleDevice) {
                // The matched device is saved so that a later start call can check
                // isDeviceConnected and skip scanning entirely.
                if (pBleDevice != null && TextUtils.equals(pBleDevice.getMac(), macAddress)) {
                    BleManager.getInstance().cancelScan();
                    device = pBleDevice;
                    getBluetoothLog().setScanFinishTime(System.currentTimeMillis());
                    getBluetoothLog().setScanResult(1);
                    logBuffer.append(System.currentTimeMillis() + ":");
                    logBuffer.append("蓝牙扫描结束-成功了");
                    logBuffer.append("\n");
                    BleManager.getInstance().cancelScan();
                    connectDevice(pBleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Failure is reported here only when the scan found nothing. Otherwise the result
                // comes from the connection path or the timeout.
                if (CollectionUtils.isEmpty(scanResultList)) {
                    getBluetoothLog().setScanFinishTime(System.currentTimeMillis());
                    getBluetoothLog().setScanResult(0);
                    logBuffer.append(System.currentTimeMillis() + ":");
                    logBuffer.append("蓝牙扫描结束-失败了");
                    logBuffer.append("\n");
                    dismissLoadingDialog();
                    finishWithFailure();
                }
            }
        });
    }

    public void setListener(BleOperateListener listener) {
        this.listener = listener;
    }

    /**
     * Never returns null: it recreates the log if it has been cleared, so callbacks can record
     * timings at any point.
     */
    public BluetoothLogNewResponse getBluetoothLog() {
        if (bluetoothLog == null) {
            bluetoothLog = new BluetoothLogNewResponse();
        }
        return bluetoothLog;
    }

    /**
     * Replaces the log for this attempt, tagged with bikeId. Returning true only means the attempt
     * started; the result arrives later through the listener.
     */
    public boolean startUnlock() {
        bluetoothLog = new BluetoothLogNewResponse();
        bluetoothLog.setBikeId(bikeId);
        if (checkPreconditions()) {
            operationType = "A";
            buildInstruction(1);
            showLoadingDialog();
            logBuffer = new StringBuffer();
            logBuffer.append(System.currentTimeMillis() + ":");
            logBuffer.append("蓝牙开锁开始执行");
            logBuffer.append("\n");
            startTimeoutTimer();
            if (isDeviceConnected()) {
                sendInstruction();
            } else {
                startScan();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * When isBack is true, no wait dialog is shown, so the lock can run without blocking the
     * screen. The rest of the flow matches startUnlock, but with action 2.
     */
    public boolean startLock(boolean isBack) {
        bluetoothLog = new BluetoothLogNewResponse();
        bluetoothLog.setBikeId(bikeId);
        if (checkPreconditions()) {
            operationType = "B";
            buildInstruction(2);
            if (!isBack) {
                showLoadingDialog();
            }
            logBuffer = new StringBuffer();
            logBuffer.append(System.currentTimeMillis() + ":");
            logBuffer.append("蓝牙锁车开始执行");
            logBuffer.append("\n");
            startTimeoutTimer();
            if (isDeviceConnected()) {
                sendInstruction();
            } else {
                startScan();
            }
            return true;
        } else {
            return false;
        }
    }

    private void connectDevice(BleDevice pBleDevice) {
        BleManager.getInstance().connect(pBleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                getBluetoothLog().setConnectStartTime(System.currentTimeMillis());
                logBuffer.append(System.currentTimeMillis() + ":");
                logBuffer.append("蓝牙开始连接");
                logBuffer.append("\n");
            }

            @Override
            public void onConnectFail(final BleDevice bleDevice, BleException exception) {
                getBluetoothLog().setConnectFinishTime(System.currentTimeMillis());
                getBluetoothLog().setConnectResult(0);
                logBuffer.append(System.currentTimeMillis() + ":");
                logBuffer.append("蓝牙连接结束-失败了");
                logBuffer.append("\n");
                // BleManager is destroyed and the dialog dismissed only while the wait dialog is
                // showing. Failure is reported either way.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    BleManager.getInstance().destroy();
                    dismissLoadingDialog();
                }
                finishWithFailure();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, final BluetoothGatt gatt, int status) {
                logBuffer.append(System.currentTimeMillis() + ":");
                logBuffer.append("蓝牙连接结束-成功了");
                logBuffer.append("\n");
                // setupNotify writes the instruction once the subscription succeeds.
                setupNotify();
            }

            // Can fire after success or failure has already been reported, and it carries whatever
            // operationType was last set.
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (listener != null) {
                    listener.onDisconnected(operationType);
                }
            }
        });
    }

    /**
     * Action 1 is used for unlock and 2 for lock. The packet encoding depends on type.
     */
    private void buildInstruction(int action) {
        if (type == 1) {
            instruction = LockCommands.buildCheckPacket(action);
        } else if (type == 2) {
            instruction = LockCommands.buildHeaderPacket(action);
        }
    }

    public interface BleOperateListener {
        void onOperateSuccess(String operationType);

        void onDisconnected(String operationType);

        void onOperateFailed(String operationType);
    }
}
