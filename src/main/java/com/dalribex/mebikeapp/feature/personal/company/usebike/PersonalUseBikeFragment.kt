/*
 * Shows one bike and drives it. A UseBikePresenter loads the bike's details and recharge state,
 * and this fragment, acting as UseBikeView, stores the flags and text from the presenter's answers
 * and fills its views. Button taps send lock or unlock instructions, open a settings dialog, start
 * a battery change or end the order. For Bluetooth, it scans for the box MAC that the presenter
 * holds, connects, and times each stage into one shared log object that the presenter reads back.
 * Payments go to WeChat or Alipay with this fragment as the listener, and the outcome is passed
 * back to the presenter.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.bluetooth.BluetoothGatt
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseFragmentNew
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse
import com.dalribex.mebikeapp.data.response.company_personal.RechargeCompleteResponse
import com.dalribex.mebikeapp.data.response.company_personal.UseBikeResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.feature.exclusive.iWillExchange.ExchangeDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress.SendProgressActivity
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.map.LocationHelper
import com.dalribex.mebikeapp.util.LoadingDialogUtils2
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.wechat.WechatPay
import kotlinx.android.synthetic.main.fragment_personal_use_bike.*

/**
 * 企业/个人用车：车辆状态、开关锁、换电与更多设置
 */
class PersonalUseBikeFragment : BaseFragmentNew(), UseBikeView, PayResultListener {

    companion object {
        fun newInstance(): PersonalUseBikeFragment {
            return PersonalUseBikeFragment()
        }
    }

    // Created in initData; every call goes through ?., so calls made before initData do nothing.
    private var presenter: UseBikePresenter? = null

    // 当前操作的车辆id，0 时由服务端给出默认车辆
    private var bikeId = 0
    // 车音量（0.0-1.0）
    private var volume = 0.0
    // Set by setVolumeEnabled and read back by canOperate.
    private var volumeEnabled = false
    // Taken from updateMapState's coordinate flag; read by hasBluetoothKey and
    // shouldSuggestBluetoothKey.
    private var hasKey = false
    // Set by setSwitchState; it picks mode 1 or 0 when MoreSettingDialog opens.
    private var switchable = false
    private var boxBluetoothReady = false
    // Becomes true on the unlock tap and false only in stopRiding; isRiding reports it.
    private var riding = false
    // Starts at 1 and is replaced by the pay type chosen in ExchangeDialog; getPayType returns it.
    private var payMethod = 1
    // Holds the latest status dialog from setTab, so it can be dismissed before a new one opens
    // and on destroy.
    private var dialog: BluetoothConectOrOperationDialog? = null
    // One instance for the fragment's life: the scan and connect stages write their times and
    // results into it, and bluetoothLog stamps the current bikeId on each read.
    private val log = BluetoothLogNewResponse()

    // 换电入口与当前选中的换电方式
    private var energyTag: UseBikeResponse.DataBean.TagListBean.ItemListBean? = null
    private var changeWay: UseBikeResponse.DataBean.TagListBean.ItemListBean.ListBean? = null

    // The adapter holds this same list, so showTagList clears and refills it in place instead of
    // replacing it.
    private val tags = ArrayList<UseBikeResponse.DataBean.TagListBean.ItemListBean>()
    private var tagAdapter: TagAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_personal_use_bike

    override fun initData() {
        // Without arguments, or without the key, bikeId stays 0.
        getBundleArgs()?.let { bikeId = it.getInt("bikeId", 0) }
        presenter = UseBikePresenter(requireActivity(), this)
        // Must run before autoConnectBluetooth uses BleManager to scan or connect.
        BleManager.getInstance().init(requireActivity().application)

        tagAdapter = TagAdapter(requireActivity(), tags, R.layout.item_use_bike_tag)
        tagRecyclerView.layoutManager = GridLayoutManager(activity, 4)
        tagRecyclerView.adapter = tagAdapter

        // Only pull-to-refresh is enabled; a pull reloads the bike, and setRefreshing later ends
        // the animation.
        useBikeRefreshLayout.setEnableLoadMore(false)
        useBikeRefreshLayout.setOnRefreshListener { refreshBike() }

        // All five buttons route through the throttled listener into onViewClick.
        setThrottledClickListener(unlockTv, 1)
        setThrottledClickListener(lockTv, 1)
        setThrottledClickListener(moreTv, 1)
        setThrottledClickListener(energyTagTv, 1)
        setThrottledClickListener(earlyReturnTv, 1)

        // Loads the bike and recharge state first, then asks for the volume.
        refreshBike()
        presenter?.queryVolume()
    }

    override fun onViewClick(v: View?) {
        super.onViewClick(v)
        when (v) {
            unlockTv -> {
                // Set before the instruction is sent, and it stays true until stopRiding.
                riding = true
                presenter?.sendInstruction("B", null)
            }
            lockTv -> presenter?.sendInstruction("A", null)
            moreTv -> showMoreSetting()
            energyTagTv -> changeBattery()
            earlyReturnTv -> presenter?.endOrder()
        }
    }

    /**
     * 重新加载车辆信息
     */
    fun refreshBike() {
        // Runs at start, on pull-to-refresh and after a bike is picked in showBikeList; each load
        // uses the current bikeId through selectedTab.
        presenter?.getBikeInfo(true)
        presenter?.loadRechargeStatus()
    }

    fun getPresenter(): UseBikePresenter? = presenter

    fun hasBluetoothKey(): Boolean = hasKey

    fun canOperate(): Boolean = volumeEnabled

    // Writes the volume field, which getDistance returns, so these two read and write one value.
    fun setDistance(distance: Double) {
        volume = distance
    }

    override fun getDistance(): Double = volume

    fun getBikeSerial(): String = bikeNo

    private fun showMoreSetting() {
        // Mode 1 when switchable, else 0. Inside apply, this is the dialog, so the actions get the
        // dialog and, where needed, this fragment.
        MoreSettingDialog.show(childFragmentManager, if (switchable) 1 else 0, 0).apply {
            usageListener = { presenter?.showInstruction() }
            volumeListener = VolumeAction(this, this@PersonalUseBikeFragment)
            inviteListener = ShareAction(this, this@PersonalUseBikeFragment)
            scanListener = OpenAction(this)
            switchBikeListener = { presenter?.loadBikeList() }
        }
    }

    /**
     * 换电：已有换电订单时查看进度，否则确认换电方式；免费换电直接下单，其余先支付
     */
    private fun changeBattery() {
        // Without an energy tag from showTagList, the tap does nothing.
        val tag = energyTag ?: return
        // An existing change order opens its progress screen with that order's number and id, and
        // no dialog is shown.
        if (tag.isExistChangeBattery == 1) {
            SendProgressActivity.start(requireActivity(), 1, tag.changeOrderNo, tag.changeBatteryId, 1)
            return
        }
        // Only the first change way is offered; an empty or null list ends here.
        val way = tag.list?.firstOrNull() ?: return
        changeWay = way
        // The free text goes to the dialog only for a free change; a paid change passes null
        // there.
        val free = way.isChangeFree == 1
        ExchangeDialog.show(childFragmentManager, 3, way.knowList ?: ArrayList(), way.title ?: "",
                way.amount.toString(), if (free) way.desc else null, 2, 0)
                .setCallback(object : ExchangeDialog.IDialogCallback {
                    override fun onConfirm(payType: Int) {
                        if (free) {
                            // A free change is submitted at once, with no payment.
                            presenter?.submitChangeBattery()
                        } else {
                            // Stored first so that getPayType returns this choice when the
                            // presenter handles the paid path.
                            payMethod = payType
                            presenter?.onPayFailed()
                        }
                    }

                    override fun onCancel() {}
                })
    }

    // Always 0 here.
    override val batteryLevel: Int
        get() = 0

    override val isRiding: Boolean
        get() = riding

    // Returns the energy tag's changeBatteryId, or 0 before any tag arrives.
    override val rideDuration: Long
        get() = energyTag?.changeBatteryId ?: 0L

    override val bikeNo: String
        get() = presenter?.getPlateNo() ?: ""

    // Returns bikeId, so the presenter reads the current bike id through this property.
    override val selectedTab: Int
        get() = bikeId

    override val bluetoothDialog: BluetoothConectOrOperationDialog?
        get() = dialog

    // Stamps the current bikeId on every read, so after a bike switch the log carries the new id.
    override val bluetoothLog: BluetoothLogNewResponse
        get() = log.also { it.bikeId = bikeId }

    // Returns the energy tag's changeOrderNo, or an empty string.
    override val userPhone: String
        get() = energyTag?.changeOrderNo ?: ""

    // The flag of the change way chosen in changeBattery; 0 before any choice.
    override val changeType: Int
        get() = changeWay?.flag ?: 0

    override fun autoConnectBluetooth() {
        // Without a box MAC, nothing starts and no dialog opens.
        val mac = presenter?.getBoxMac() ?: return
        // Opens status dialog type 1 before the scan, so scan and connect results can be shown on
        // it.
        setTab(1)
        log.scanStartTime = System.currentTimeMillis()
        BleManager.getInstance().scan(object : BleScanCallback() {
            // Scoped to this one scan, so only the first device with a matching MAC is connected,
            // even if it is reported again before cancelScan takes effect.
            private var found = false

            override fun onScanStarted(success: Boolean) {}

            override fun onScanning(device: BleDevice) {
                if (!found && TextUtils.equals(device.mac, mac)) {
                    found = true
                    BleManager.getInstance().cancelScan()
                    connect(device)
                }
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                log.scanFinishTime = System.currentTimeMillis()
                // Records 1 if a matching device was seen during the scan, otherwise 0 plus a
                // failure on the dialog.
                log.scanResult = if (found) 1 else 0
                if (!found) dialog?.showConnectResult(false)
            }
        })
    }

    private fun connect(device: BleDevice) {
        // The connect stage is timed separately from the scan, into the same log object.
        log.connectStartTime = System.currentTimeMillis()
        BleManager.getInstance().connect(device, object : BleGattCallback() {
            override fun onStartConnect() {}

            override fun onConnectFail(device: BleDevice, exception: BleException) {
                log.connectFinishTime = System.currentTimeMillis()
                log.connectResult = 0
                dialog?.showConnectResult(false)
            }

            override fun onConnectSuccess(device: BleDevice, gatt: BluetoothGatt, status: Int) {
                log.connectFinishTime = System.currentTimeMillis()
                log.connectResult = 1
                dialog?.showConnectResult(true)
                // Only after a successful connection is the box state requested from the
                // presenter.
                presenter?.requestBoxState()
            }

            // Disconnects are ignored, so the dialog and the log keep their last connect result.
            override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt, status: Int) {}
        })
    }

    override fun refreshBikeState() {
        boxBluetoothReady = false
    }

    override fun onBoxBluetoothReady() {
        boxBluetoothReady = true
    }

    override fun shouldSuggestBluetoothKey(): Boolean = hasKey

    override fun stopRiding() {
        riding = false
    }

    override fun startLocating() {
        LocationHelper.getInstance().startLocation()
    }

    override fun showLocation(lat: Double, lng: Double, address: String?, bikeNo: String?) {
        // Joins the address and the plate with two spaces and drops nulls; for example, address
        // "A" and a null plate give "A".
        addressTv?.text = listOfNotNull(address, bikeNo).joinToString("  ")
    }

    override fun setBikeStatus(status: Int) {
        // Stores the value in bikeId, so the next refresh and bluetoothLog use it.
        bikeId = status
    }

    override fun setBikeName(name: String) {
        bikeNameTv?.text = name
    }

    override fun showDialogMessage(showType: Int, desc: String, isAlert: Int, imgUrl: String) {
        // Only desc and imgUrl are shown, in the battery and mileage texts; the other parameters
        // are ignored.
        batteryTv?.text = desc
        mileageTv?.text = imgUrl
    }

    override fun updateMapState(cordinateX: Int, cordinateY: Int, bikeLock: Boolean, coordinate: Boolean) {
        // For example, the values 5, 8 and true give "信号 5  卫星 8  在线"; false gives "离线".
        hasKey = coordinate
        signalTv?.text = "信号 $cordinateX  卫星 $cordinateY  " + if (bikeLock) "在线" else "离线"
    }

    override fun setSwitchState(flag: Boolean) {
        switchable = flag
    }

    override fun showNotice(content: String) {
        // An empty content hides the image; otherwise the content is loaded as the image URL.
        if (TextUtils.isEmpty(content)) {
            noticeIv?.visibility = View.GONE
        } else {
            noticeIv?.visibility = View.VISIBLE
            ImageLoader.loadImage(noticeIv, content)
        }
    }

    override fun showTagList(item: UseBikeResponse.DataBean.TagListBean) {
        // Car tags come first, then more tags; a null list adds nothing.
        tags.clear()
        item.carTagList?.let { tags.addAll(it) }
        item.moreTagList?.let { tags.addAll(it) }
        tagAdapter?.notifyDataSetChanged()
        energyTag = item.energyTagList
        energyTagTv?.visibility = if (energyTag == null) View.GONE else View.VISIBLE
        // Prefers buttonText and falls back to title.
        energyTagTv?.text = energyTag?.buttonText ?: energyTag?.title
        // Shown only when the presenter's early-return flag is exactly 1.
        earlyReturnTv?.visibility = if (presenter?.getEarlyReturnFlag() == 1) View.VISIBLE else View.GONE
    }

    override fun showTodayRiding(todayRidingData: UseBikeResponse.DataBean.TodayRidingDataBean) {
        todayRidingTv?.text = "今日骑行 ${todayRidingData.totalTime}  ${todayRidingData.totalMileage}  " +
                "均速 ${todayRidingData.averageSpeed}  最高 ${todayRidingData.maxSpeed}"
    }

    override fun showRechargeComplete(dto: RechargeCompleteResponse.DataBean) {
        rechargeTv?.visibility = if (TextUtils.isEmpty(dto.knowTitle)) View.GONE else View.VISIBLE
        rechargeTv?.text = dto.knowTitle
    }

    override fun showBikeList(data: ArrayList<PersonalBikeResponse.DataBean>) {
        ChangeBikeDialog.newInstance(childFragmentManager, data).setDialogCallback(object : BaseListener() {
            override fun handleText(text: String) {
                super.handleText(text)
                // The dialog reports the chosen row as text holding its index; for example, "2"
                // makes data[2].bikeId current before the reload.
                bikeId = data[text.toInt()].bikeId
                refreshBike()
            }
        })
    }

    override fun onEndOrderSuccess() {
        earlyReturnTv?.visibility = View.GONE
    }

    override fun setVolumeEnabled(enabled: Boolean) {
        volumeEnabled = enabled
    }

    override fun setRefreshing(refresh: Boolean) {
        // Ignores the flag and always ends the refresh animation.
        useBikeRefreshLayout?.finishRefresh()
    }

    override fun showToast(content: String?) {
        // Null or empty messages show nothing; onError also passes through here.
        if (!TextUtils.isEmpty(content)) ToastUtils.showLibToast(activity, content)
    }

    override fun hideLoading() {
        LoadingDialogUtils2.dismiss()
    }

    /**
     * 显示网络或蓝牙操作的状态弹窗，tab 为弹窗类型
     */
    override fun setTab(tab: Int) {
        // The previous dialog is dismissed first, so at most one status dialog is open; the tab
        // reaches the new one as its "type" argument.
        dialog?.dismiss()
        val statusDialog = BluetoothConectOrOperationDialog()
        statusDialog.arguments = Bundle().apply { putInt("type", tab) }
        statusDialog.show(childFragmentManager, "BluetoothConectOrOperationDialog")
        dialog = statusDialog
    }

    override fun attachView(t: BikeInfoView?) {
    }

    override fun getPayType(): Int = payMethod

    override fun showPayResult(data: PayByOtherResponse.DataBean) {
        // This fragment is the WeChat result listener, so the outcome comes back through
        // onSuccess2 or onError.
        WechatPay.pay(this, data.appid, data.partnerid, data.prepayid, data.wxpackage, data.noncestr, data.timestamp, data.sign)
    }

    override fun showPayDetail(data: PayByOtherResponse.DataBean) {
        // Alipay gets the prepared orderInfo, and this fragment is the result listener.
        AlipayPayer(this).pay(activity, data.orderInfo)
    }

    override fun onSuccess2() {
        presenter?.onPaySuccess()
    }

    override fun onError(message: String?) {
        showToast(message)
    }

    override fun onDestroy() {
        // Closes the status dialog and lets the presenter release its work before the fragment is
        // destroyed.
        dialog?.dismiss()
        presenter?.onDestroy2()
        super.onDestroy()
    }
}
