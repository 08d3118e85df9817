/*
 * Controls the battery compartment of a dedicated bike from one screen, trying a direct Bluetooth
 * LE command first and falling back to a server command. On start it reads the bike id, lock flag
 * and description from the intent, configures BleManager and asks the presenter for box info; the
 * returned MAC leads to startBleConnect installing a scan rule. A button tap builds the open or
 * close packet and shows a wait dialog. It then writes at once if already connected, or else
 * scans, connects, enables notify and writes. The wait dialog acts as the pending flag: disconnect
 * and connect-failure callbacks fall back to the server only while it is still showing.
 */
package com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.dialog.WaitDialog
import com.dalribex.mebikeapp.util.BluetoothUtils
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.LocationUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.mebikeapp.util.ble.BleUuidProvider
import com.dalribex.mebikeapp.util.ble.LockCommands
import com.dalribex.mebikeapp.util.ble.ProtocolBleUuids
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import kotlinx.android.synthetic.main.activity_personal_change_battery.*

/**
 * 专属车电池仓控制activity
 */

class PersonalChangeBatteryActivity : BaseActivity(), ChangeBatteryView {

    /**
     * 是否锁车，非0时显示关仓按钮
     */
    private var isLock = 0

    /**
     * 仓门锁状态值：蓝牙指令执行成功为1，失败为0，默认0
     */
    private var compartmentState = 0

    /**
     * 车辆描述，开仓成功后在提示dialog中展示
     */
    private var lockDesc: String? = ""

    // Created once in showBleDialog and reused afterwards. Its showing state is what
    // onDisConnected and onConnectFail check before falling back to the server.
    private var bleDialog: WaitDialog? = null

    /**
     * 车辆id
     */
    override var bikeId = 0
        // Only onCreateContent assigns it, from the "bikeId" extra, before the presenter exists.
        // It is 0 when the extra is missing, and every presenter request sends this value.
        private set

    // Built in onCreateContent with this activity as both context and view.
    private var changeBatteryPresenter: ChangeBatteryPresenter? = null

    /**
     * 提示dialog
     */
    private var tipsDialog: LeftRightButtonTipsDialog? = null

    /**
     * 蓝牙设备
     */
    private var bleDevice: BleDevice? = null

    /**
     * 指令
     */
    private var instructionBytes: ByteArray? = null

    /**
     * 开仓(H)还是关仓(HC)
     */
    private var operation = ""

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    // Both buttons take the same path and differ only in operation code and packet argument (3
    // opens, 4 closes). The Bluetooth route is used only when showGpsSettingsDialog reports a MAC
    // with Bluetooth and GPS on; otherwise the command goes straight to the server.
    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v) {
            openCompartmentsButton -> {
                this.operation = "H"
                if (showGpsSettingsDialog()) {
                    buildInstruction(3)
                    showBleDialog()
                    // A device kept from an earlier tap may still be connected, so the packet is
                    // written on that connection without rescanning.
                    if (isBleConnected) {
                        writeInstruction()
                    } else {
                        scanForDevice()
                    }
                } else {
                    // Opening through the server also requests the battery unlock; closing sends
                    // only the box command.
                    changeBatteryPresenter?.sendBoxOperation("H")
                    changeBatteryPresenter?.requestBatteryUnlock()
                }
            }
            closeCompartmentsButton -> {
                this.operation = "HC"
                if (showGpsSettingsDialog()) {
                    buildInstruction(4)
                    showBleDialog()
                    if (isBleConnected) {
                        writeInstruction()
                    } else {
                        scanForDevice()
                    }
                } else {
                    changeBatteryPresenter?.sendBoxOperation("HC")
                }
            }
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Keys must match those written by Navigator.start; missing ints default to 0.
        bikeId = intent.getIntExtra("bikeId", 0)
        isLock = intent.getIntExtra("isLock", 0)
        lockDesc = intent.getStringExtra("lockDesc")
        changeBatteryPresenter = ChangeBatteryPresenterImpl(this, this)
        title = "电池仓控制"
        setToolbarBackgroundColor(R.color.white_color)
        setClickThrottle(openCompartmentsButton, 1)
        setClickThrottle(closeCompartmentsButton, 1)
        // The close button stays in its layout state unless the bike is reported locked.
        if (isLock != 0) {
            closeCompartmentsButton.visibility = View.VISIBLE
        }
        //初始化蓝牙
        BleManager.getInstance().init(application)
        BleManager.getInstance().enableLog(true)
        // Up to 3 reconnect attempts 3000 ms apart, a 3000 ms connect timeout and a 10000 ms
        // timeout for notify and write operations.
        BleManager.getInstance().setReConnectCount(3, 3000L)
        BleManager.getInstance().setConnectOverTime(3000L)
        BleManager.getInstance().setOperateTimeout(10000)
        // Called after BleManager is set up, because its callback may call startBleConnect, which
        // installs the scan rule on BleManager.
        changeBatteryPresenter?.loadBoxInfo()
    }

    override fun getLayoutResId(): Int = R.layout.activity_personal_change_battery

    /**
     * 生成电池仓开关指令
     * @param data 3开仓，4关仓
     */
    private fun buildInstruction(data: Int) {
        // Must run before writeInstruction, which sends whatever this field holds at that moment.
        instructionBytes = LockCommands.buildCheckPacket(data)
    }

    /**
     * 判断手机gps是否打开以及后台是否返回蓝牙mac地址
     */
    private fun showGpsSettingsDialog(): Boolean {
        // Shows nothing. It returns true only when the presenter has a non-empty MAC and both
        // Bluetooth and GPS are enabled.
        return if (!TextUtils.isEmpty(changeBatteryPresenter?.bleMac) && BluetoothUtils.isBluetoothEnabled() && LocationUtils.isGpsEnabled()) {
            true
        } else false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects before destroying, so no GATT connection outlives the screen.
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().destroy()
    }

    /**
     * 扫描蓝牙
     */
    private fun scanForDevice() {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {}
            // An empty list means the box was not seen before the scan timeout, so the dialog
            // closes and the command goes to the server. A match has already been handled in
            // onScanning.
            override fun onScanFinished(scanResultList: List<BleDevice>) {
                if (CollectionUtils.isEmpty(scanResultList)) {
                    initToolbar()
                    changeBatteryPresenter?.sendBoxOperation(operation)
                }
            }

            override fun onScanning(scannedDevice: BleDevice?) {
                // Matches on the MAC from loadBoxInfo. The scan is cancelled before connecting,
                // and the device is stored so isBleConnected, notify and write all use it.
                if (scannedDevice != null
                    && TextUtils.equals(scannedDevice.mac, changeBatteryPresenter?.bleMac)) {
                    BleManager.getInstance().cancelScan()
                    bleDevice = scannedDevice
                    connectGatt(scannedDevice)
                }
            }
        })
    }

    private val isBleConnected: Boolean
        get() = if (bleDevice == null) {
            false
        } else BleManager.getInstance().isConnected(bleDevice)

    private fun showBleDialog() {
        // Reuses one dialog so repeated taps do not stack dialogs.
        bleDialog = if (bleDialog == null) WaitDialog(this) else bleDialog
        bleDialog?.setCancelable(false)
        bleDialog?.setCanceledOnTouchOutside(false)
        if (bleDialog?.isShowing == false) bleDialog?.show()
    }

    /**
     * 进行蓝牙连接
     *
     * @param bleDevice
     */
    private fun connectGatt(bleDevice: BleDevice) {
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onConnectSuccess(bleDevice: BleDevice, bluetoothGatt: BluetoothGatt, i: Int) {
                // Notify is set before writing so the reply to the command is not missed; the
                // write follows once notify has succeeded or failed.
                setNotifyChannel()
            }

            override fun onDisConnected(
                success: Boolean,
                bleDevice: BleDevice,
                bluetoothGatt: BluetoothGatt,
                i: Int
            ) {
                // A disconnect counts as failure only while the command is pending. Success paths
                // dismiss the dialog, so a later disconnect does not resend the command.
                if (bleDialog != null) {
                    if (bleDialog?.isShowing == true) {
                        initToolbar()
                        changeBatteryPresenter?.sendBoxOperation(operation)
                    }
                }
            }

            override fun onStartConnect() {

            }

            override fun onConnectFail(bleDevice: BleDevice, bleException: BleException) {
                if (bleDialog != null) {
                    if (bleDialog?.isShowing == true) {
                        // The manager is torn down before the server fallback is sent.
                        BleManager.getInstance().destroy()
                        initToolbar()
                        sendOperation()
                    }
                }
            }
        })
    }

    private fun sendOperation() {
        changeBatteryPresenter?.sendBoxOperation(operation)
    }

    private fun setNotifyChannel() {
        // The service and notify UUIDs come from showPermissionDeniedDialog, which builds a new
        // ProtocolBleUuids on every call.
        BleManager.getInstance().notify(bleDevice, showPermissionDeniedDialog()!!.serviceUuid.toString(),
            showPermissionDeniedDialog()!!.notifyUuid.toString(), object: BleNotifyCallback() {
                override fun onCharacteristicChanged(bytes: ByteArray?) {
                    // The dialog closes on any reply, even one that is null or too short to parse.
                    initToolbar()
                    if (bytes == null) return
                    // bytes[1] gives the offset of the status byte. For example, [x, 2, a, 0] has
                    // size 4 and i=2; since 4 > 3, bytes[3] is read. A reply of size 0 or 1 gives
                    // i=0 and fails the length check.
                    val i = if (bytes.size > 1) bytes[1].toInt() else 0
                    //接收数据的长度大于 bytes[1] + 1 时确定为合法数据
                    if (bytes.size > i + 1) {
                        // A status byte of zero means the box carried out the command.
                        if (bytes[i + 1].toInt() == 0) {
                            compartmentState = 1
                            // Only a successful open shows the tips dialog; a successful close
                            // only shows the toast.
                            if (TextUtils.equals("H", operation)) {
                                showTipsDialog(operation, lockDesc)
                            }
                            ToastUtils.showLibToast(
                                this@PersonalChangeBatteryActivity,
                                this@PersonalChangeBatteryActivity.getString(R.string.use_bike_bluetooth_succeed)
                            )
                        } else {
                            compartmentState = 0
                            ToastUtils.showLibToast(
                                this@PersonalChangeBatteryActivity,
                                this@PersonalChangeBatteryActivity.getString(R.string.use_bike_bluetooth_failed)
                            )
                            // A non-zero status falls back to the server for the same operation.
                            sendOperation()
                        }
                    }
                }

                override fun onNotifySuccess() {
                    System.out.println("setNotify成功====")
                    // The write goes ahead even when notify fails, so the command is sent without
                    // a reply channel.
                    writeInstruction()
                }

                override fun onNotifyFailure(bleException: BleException) {
                    System.out.println("setNotify失败====")
                    writeInstruction()
                }
            })
    }

    /**
     * 向蓝牙设备写入指令
     */
    private fun writeInstruction() {
        // Sends the last built instructionBytes to bleDevice. A successful write only closes the
        // dialog; the outcome is judged from the notify reply.
        BleManager.getInstance().write(
            bleDevice,
            showPermissionDeniedDialog()!!.serviceUuid.toString(),
            showPermissionDeniedDialog()!!.writeUuid.toString(),
            instructionBytes,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    System.out.println("执行成功====")
                    initToolbar()
                }

                // A failed write dismisses the dialog and sends the same operation through the
                // server.
                override fun onWriteFailure(bleException: BleException) {
                    initToolbar()
                    changeBatteryPresenter?.sendBoxOperation(operation)
                }
            })
    }

    /**
     * @return 蓝牙通信使用的uuid
     */
    private fun showPermissionDeniedDialog(): BleUuidProvider {
        // Supplies the service, notify and write UUIDs used by setNotifyChannel and
        // writeInstruction.
        return ProtocolBleUuids()
    }

    private fun initToolbar() {
        // Only dismisses the wait dialog, which also marks the Bluetooth command as no longer
        // pending.
        bleDialog?.dismiss()
    }

    override fun startBleConnect() {
        // Limits scans to the box MAC with a 3000 ms timeout. No scan starts here; scanForDevice
        // starts one on a button tap.
        val scanRuleConfig = BleScanRuleConfig.Builder().setDeviceMac(changeBatteryPresenter?.bleMac).setScanTimeOut(3000L).build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    // Acts only for "H". It reuses the fragment while it and its dialog exist.
    override fun showTipsDialog(operation: String, lockDesc: String?) {
        if (TextUtils.equals(operation, "H")) {
            tipsDialog = if (tipsDialog == null || tipsDialog?.dialog == null) {
                LeftRightButtonTipsDialog.newInstance(
                    supportFragmentManager, null, this.lockDesc, R.mipmap.yellow_tips_icon)
            } else {
                tipsDialog
            }
            // The isAdded check keeps the fragment from being shown twice when success arrives
            // both by Bluetooth and by server.
            if (tipsDialog?.dialog != null && !tipsDialog!!.isAdded) {
                tipsDialog?.show(supportFragmentManager, "LeftRightButtonTipsDialog")
            }
        }
    }

    override fun attachView(presenter: ChangeBatteryPresenter?) {
        // Hands the presenter to the base activity.
        setPresenter(presenter)
    }
    companion object Navigator {
        /**
         * Puts the extras under the keys onCreateContent reads back; lockDesc may be null.
         */
        fun start(mContext: Context, bikeId: Int, isLock: Int, lockDesc: String?) {
            val bundle = Bundle()
            bundle.putInt("bikeId", bikeId)
            bundle.putInt("isLock", isLock)
            bundle.putString("lockDesc", lockDesc)
            val intent = Intent(mContext, PersonalChangeBatteryActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }
}
