/*
 * Runs the ride screen for a personal or company bike. It fetches ride details, signal strength,
 * box state, volume and recharge history through UseBikeApi, pushes the results into UseBikeView,
 * and caches order and box fields that the getters expose. getBikeInfo is the entry point, and
 * each successful fetch starts a signal query; the first signal result sets the interval of a
 * timer that keeps re-querying. Box commands are sent first, then followed 1.5 seconds later by a
 * "Q" request that carries the returned msgKey. Retries are bounded by time in sendInstruction and
 * by a counter in sendOperation. onPayFailed sets payOrderNo and changeBatteryId, and onPaySuccess
 * consumes them.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.bike.BoxInfoResponse
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.data.response.company_personal.BikeSignalResponse
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse
import com.dalribex.mebikeapp.data.response.company_personal.RechargeCompleteResponse
import com.dalribex.mebikeapp.data.response.company_personal.UseBikeResponse
import com.dalribex.mebikeapp.data.response.company_personal.VolumeResponse
import com.dalribex.mebikeapp.data.response.exclusive.SubmitChangeBatteryResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.dialog.WaitDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress.SendProgressActivity
import com.dalribex.mebikeapp.feature.pay.succeed.CompanyFinishActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.BluetoothUtils
import com.dalribex.mebikeapp.util.LoadingDialogUtils2
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Implements BikeInfoView, so getBikeInfo, onPaySuccess and onPayFailed are reached through that
 * interface. Every request passes mView.selectedTab to choose which bike it targets.
 */
class UseBikePresenter(private val mContext: Activity, private val mView: UseBikeView) : BasePresenter(mContext), BikeInfoView {

    // 接口
    private var repository: UseBikeApi? = UseBikeApi(mContext)

    private var orderNo: String? = null // 订单号
    /**
     * Written by onPayFailed from the pay-by-other result and cleared by onPaySuccess once the
     * cancel call returns; while it is empty, onPaySuccess does nothing.
     */
    private var payOrderNo: String? = null
    private var changeOrderNo: String? = null
    private var virGroupId: Long = 0 // 虚拟车ID
    private var plateNo: String = ""
    private var productId: Long = 0L // 产品ID
    /**
     * Starts at 10 until a volume query or a box-open response overwrites it through setProgress.
     */
    private var progress = 10
    private var pmallOrderId: Int = 0
    private var earlyReturnFlag = 1
    private var boxType: Int = 0

    /**
     * True only when the last box query returned a non-empty Bluetooth MAC; checkBluetoothUnlock
     * needs it before it tries to auto-connect.
     */
    private var boxUnlocked: Boolean = false
    private var btMac: String? = null // 蓝牙ID

    /**
     * Holds the key from a command response so the follow-up "Q" requests can reference it; an
     * empty value tells the Q error path to give up at once.
     */
    private var msgKey = ""
    /**
     * Counts "B" resends made by sendOperation in retry mode, is compared against maxBCount and is
     * reset to 0 when a sequence ends.
     */
    private var bCount = 0 // B指令重试次数
    private val maxBCount = 3
    /**
     * error and message carry the last failure code and text from sendOperation into
     * handleOperationResult, including when a retry sequence ends on an empty response.
     */
    private var error: Int = 0
    private var message: String? = null
    private var changeBatteryId = 0L // 换电订单id
    private var inviteFriendsUrl: String? = ""
    private var earlyReturnKnowContent: String? = ""
    private var earlyReturnKnowTitle: String? = ""
    private var lastChangeOrderNo: String? = ""
    private var instructionsUrl: String? = null

    private var bikeInfoDisposable: Disposable? = null
    private var boxInfoDisposable: Disposable? = null
    private var signalDisposable: Disposable? = null

    private var waitDialog: WaitDialog? = null

    private var tagList = ArrayList<UseBikeResponse.DataBean.TagListBean>()

    /**
     * -1 means no interval is known yet; the first signal response replaces it, and only then does
     * startRefreshTimer run.
     */
    private var pollIntervalSeconds: Long = -1L
    /**
     * In seconds, so 15: a failing "Q" is retried until 15 000 ms have passed since its first
     * failure.
     */
    private var retryInterval = 3 * 5

    /**
     * Time of the first failed "Q" in the current retry window; 0 means no window is open.
     */
    private var lastSendTime = 0L

    /**
     * 骑行状态信息
     */
    override fun getBikeInfo(isShowLoading: Boolean) {
        // Releases any earlier detail request before a new one is made.
        removeDisposable(bikeInfoDisposable)

        LoadingDialogUtils2.dismiss()
        // The loading dialog is shown whatever the value of isShowLoading; that flag only decides
        // whether the box state is queried afterwards.
        LoadingDialogUtils2.show5(context)

        val disposable = repository?.fetchUseBikeDetail(mView.selectedTab, object : ResultHolder<UseBikeResponse.DataBean>() {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                LoadingDialogUtils2.dismiss()
            }

            override fun setData(data: UseBikeResponse.DataBean) {
                super.setData(data)
                LoadingDialogUtils2.dismiss()

                mView.showDialogMessage(data.batteryLevel, data.batteryLevelText, data.extensionMileage,
                        data.extensionMileageText)
                inviteFriendsUrl = data.inviteFriendsUrl
                val location = data.location
                // Only a two-element location is used, and it is passed in reverse order: element
                // 1 first, element 0 second.
                if (location != null && location.size == 2) {
                    //经纬度信息
                    mView.showLocation(location[1].toDouble(), location[0].toDouble(), data.address, data.gpsTime)
                }
                // Bike name and switch state are shown only to users who are not company users.
                if (!ResourceUtils.isCompanyUser()) {
                    mView.setBikeName(data.name)
                    mView.setSwitchState(data.switchFlag == 1)
                }
                mView.showNotice(data.imgUrl)
                tagList.clear()
                if (data.newTagList != null) {
                    mView.showTagList(data.newTagList)
                }
                if (data.todayRidingData != null) {
                    mView.showTodayRiding(data.todayRidingData)
                }

                virGroupId = data.virGroupId
                earlyReturnFlag = data.earlyReturnFlag
                earlyReturnKnowContent = data.earlyReturnKnowContent
                earlyReturnKnowTitle = data.earlyReturnKnowTitle
                mView.setBikeStatus(data.bikeId)
                changeOrderNo = data.changeOrderNo
                pmallOrderId = data.pmallOrderId
                productId = data.productId
                orderNo = data.orderNo
                instructionsUrl = data.instructionsUrl
                plateNo = data.plateNo
                lastChangeOrderNo = data.lastChangeOrderNo
                // The refresh state depends only on whether an instructions URL came back.
                mView.setRefreshing(!TextUtils.isEmpty(instructionsUrl))
                // Each successful detail load restarts the signal query, which in turn may start
                // the polling timer.
                startSignalQuery()
                if (isShowLoading) {
                    queryBoxInfo()
                }
            }
        })
        checkUserPayScoreState(disposable)
    }

    /**
     * 查询音量
     */
    fun queryVolume() {
        // Error code 2202 disables the volume control and shows the server message; other error
        // codes are dropped without the base handler being called.
        val disposable = repository?.fetchVolume(mView.selectedTab, object : ResultHolder<VolumeResponse>() {
            override fun onError(code: Int, message: String?) {
                if (code == 2202) {
                    mView.setVolumeEnabled(false)
                    mView.showToast(message)
                }
            }

            override fun setData(response: VolumeResponse?) {
                super.setData(response)
                response?.data?.let {
                    // The ratio is scaled to a percentage and truncated, for example 0.357 becomes
                    // 35.
                    setProgress((it.audioRatio.toDouble() * 100).toInt())
                    mView.setVolumeEnabled(true)
                    mView.showToast(it.alert)
                }
            }
        })
        checkUserPayScoreState(disposable)
    }

    /**
     * 充值完成列表
     */
    fun loadRechargeStatus() {
        val disposable = repository?.fetchRechargeComplete(mView.selectedTab, object : ResultHolder<RechargeCompleteResponse>() {
            override fun setData(response: RechargeCompleteResponse?) {
                super.setData(response)
                val data = response?.data
                if (data != null) {
                    mView.showRechargeComplete(data)
                }
            }
        })
        checkUserPayScoreState(disposable)
    }

    /**
     * 查询单车信号状态
     */
    fun startSignalQuery() {
        // Drops the previous signal request so that timer ticks do not stack overlapping queries.
        removeDisposable(signalDisposable)
        val disposable = repository?.fetchBikeSignal(mView.selectedTab, object : ResultHolder<BikeSignalResponse.DataBean>() {
            override fun setData(data: BikeSignalResponse.DataBean) {
                super.setData(data)
                // Results that arrive after logout are ignored, so they neither start the timer
                // nor update the map.
                if (!ResourceUtils.isLogin()) return
                // Only the first response sets the interval; later ones keep the existing timer
                // even if refreshTime changes.
                if (pollIntervalSeconds == -1L) {
                    pollIntervalSeconds = data.refreshTime.toLong()
                    startRefreshTimer()
                }
                // The online flag is the comparison isOnline == "0", and the last argument is true
                // when keyNo is non-empty.
                mView.updateMapState(data.signalIntensity,data.satelliteCount,data.isOnline == "0",data.keyNo.isNullOrEmpty().not())
            }
        })
        signalDisposable = disposable
        checkUserPayScoreState(disposable)
    }
    /**
     * Emits every pollIntervalSeconds seconds, and each tick runs startSignalQuery while the user
     * is logged in; for example, a refreshTime of 10 queries the signal every 10 seconds.
     */
    fun startRefreshTimer() {
        if (pollIntervalSeconds == -1L) return
        val observer: Observer<Long> = object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                // The subscription is handed to checkUserPayScoreState, like the other requests.
                checkUserPayScoreState(d)
            }

            override fun onNext(t: Long) {
                if (ResourceUtils.isLogin()) {
                    startSignalQuery()
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
        Observable.interval(pollIntervalSeconds, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * 使用说明
     */
    fun showInstruction() {
        // Opens the web page only when getBikeInfo has stored a non-empty instructions URL.
        if (!TextUtils.isEmpty(instructionsUrl)) ActivityNavigator.openWebPage(context, "使用说明", instructionsUrl)
    }

    fun sendBoxOpenInstruction() {
        // Sends "UV" with the view's current distance as text; on success the progress becomes
        // that distance times 100, for example 0.42 gives 42.
        val disposable = repository?.sendBoxInstructSimple("UV", mView.selectedTab, mView.getDistance().toString(), object : ResultHolder<SendBoxInstructResponse>() {
            override fun setData(data: SendBoxInstructResponse?) {
                super.setData(data)
                setProgress((mView.getDistance() * 100).toInt())
            }
        })
        checkUserPayScoreState(disposable)

    }

    /**
     * 进度
     */
    fun setProgress(n: Int) {
        progress = n
    }

    fun submitChangeBattery() {
        val disposable = repository?.submitChangeBattery(mView.selectedTab, mView.changeType, mView.userPhone, object : ResultHolder<SubmitChangeBatteryResponse.DataBean>() {
            override fun setData(data: SubmitChangeBatteryResponse.DataBean?) {
                super.setData(data)
                // Change type 1 opens the progress screen with mode 2; any other type opens it
                // with mode 1.
                if (mView.changeType == 1) {
                    SendProgressActivity.Navigator.start(context, 1, mView.userPhone, data?.id, 2)
                    return
                }
                SendProgressActivity.Navigator.start(context, 1, mView.userPhone, data?.id, 1)
            }
        })
        checkUserPayScoreState(disposable)
    }

    /**
     * 发送盒子指令
     */
    fun sendInstruction(operation: String, audio: String?) {
        // Sends a box command and then polls it with "Q". "A" and "B" also switch the view's tab
        // to 0 and 5, and "C" shows a wait dialog that cannot be cancelled and is created only
        // once per sequence.
        val sBtCommand = operation
        if (TextUtils.equals("A", sBtCommand)) mView.setTab(0)
        if (TextUtils.equals("B", sBtCommand)) mView.setTab(5)
        if (TextUtils.equals("C", sBtCommand)) {
            if (waitDialog == null) {
                waitDialog = WaitDialog(context)
                waitDialog?.setCancelable(false)
            }
            if (!waitDialog!!.isShowing) waitDialog?.show()
        }

        repository?.sendBoxInstructWithAudio(
                sBtCommand, mView.selectedTab, audio, null, false,
                object : ResultHolder<SendBoxInstructResponse>() {
                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        if (TextUtils.equals(sBtCommand, "Q")) {
                            // With no msgKey there is nothing to poll, so the sequence ends at
                            // once with a failed dialog result.
                            if (msgKey == "") {
                                msgKey = ""
                                lastSendTime = 0L
                                checkBluetoothUnlock()
                                waitDialog?.dismiss()
                                waitDialog = null
                                updateDialogs(false)
                                return
                            } else {
                                // The first Q failure opens a 15-second window. Each later failure
                                // inside it retries after 1.5 seconds, which allows at most about
                                // ten attempts, fewer once request time is counted.
                                if (lastSendTime == 0L) {
                                    lastSendTime = System.currentTimeMillis()
                                    Handler().postDelayed({
                                        sendInstruction("Q", msgKey)
                                    }, 1500)
                                    return
                                } else {
                                    if (System.currentTimeMillis() - lastSendTime < retryInterval * 1000) {
                                        Handler().postDelayed({
                                            sendInstruction("Q", msgKey)
                                        }, 1500)
                                        return
                                    } else {
                                        // Once the window has run out, the key and timer are
                                        // cleared and control falls through to the shared failure
                                        // handling below.
                                        msgKey = ""
                                        lastSendTime = 0L
                                    }
                                }
                            }
                        }
                        // Shared failure path: suggest or start Bluetooth, close the wait dialog
                        // and mark the dialog result as not successful.
                        checkBluetoothUnlock()
                        waitDialog?.dismiss()
                        waitDialog = null
                        updateDialogs(false)
                    }

                    override fun setData(data: SendBoxInstructResponse?) {
                        super.setData(data)
                        // An empty payload closes the wait dialog but leaves msgKey and the
                        // Bluetooth dialog untouched.
                        if (data?.data == null) {
                            waitDialog?.dismiss()
                            waitDialog = null
                            return
                        }
                        // After a non-Q command succeeds, it waits 1.5 seconds, stores the
                        // returned key and sends "Q" with that key as the audio argument.
                        if (!TextUtils.equals(sBtCommand, "Q")) {
                            Handler().postDelayed({
                                val msg = data.data!!.msgKey
                                if (msg != null) msgKey = msg
                                sendInstruction("Q", data.data!!.msgKey)
                            }, 1500)
                        } else {
                            // A successful Q ends the sequence: the key and window are reset, the
                            // wait dialog closes and the dialogs are marked successful.
                            msgKey = ""
                            lastSendTime = 0L
                            waitDialog?.dismiss()
                            waitDialog = null
                            ToastUtils.show(context, data.message)
                            updateDialogs(true)
                        }
                    }

                    override fun onResult(code: Int, message: String) {
                        super.onResult(code, message)
                        // Any onResult callback is handled exactly like an error, so it goes
                        // through the Q retry logic as well.
                        onError(code, message)
                    }
                }
        )
    }

    /**
     * 提示使用蓝牙钥匙或自动连接蓝牙
     */
    private fun checkBluetoothUnlock() {
        // When the view suggests using the Bluetooth key, only the toast is shown and no
        // auto-connect is tried. Otherwise all three conditions must hold: the box has a MAC,
        // Bluetooth is on and it is not yet connected.
        if (mView.shouldSuggestBluetoothKey()) {
            ToastUtils.show(context, "使用蓝牙钥匙开锁效率更高哦!")
            return
        }
        if (!boxUnlocked) return
        if (!BluetoothUtils.isBluetoothEnabled()) return
        if (BluetoothUtils.isConnected()) return
        mView.autoConnectBluetooth()
    }

    /**
     * 设置弹窗锁车状态
     */
    private fun updateDialogs(isLocked: Boolean) {
        val dialog = mView.bluetoothDialog
        // Dialog type 0 reports a lock result and type 5 an open result; these are the same
        // numbers sendInstruction passes to setTab for "A" and "B".
        if (dialog != null && dialog.getType() == 0) {
            mView.bluetoothDialog?.showLockResult(isLocked)
            if (isLocked) {
                onConnectCancelled()
            }
        }
        if (mView.bluetoothDialog != null && mView.bluetoothDialog?.getType() == 5) {
            mView.bluetoothDialog?.showOpenResult(isLocked)
            if (isLocked) {
                onUnlockCancelled()
            }
        }
    }

    /**
     * 发送  A锁车 B开锁
     */
    fun sendOperation(operation: String, isRetry: Boolean, keyword: String?) {
        // Only a first send of "A", "B" or "C" asks for vibration; retries and "Q" never do.
        val isLockCommand = TextUtils.equals(operation, "B") || TextUtils.equals(operation, "A") || TextUtils.equals(operation, "C")
        val isVibration = isLockCommand && !isRetry
        // In retry mode, riding is stopped on each call and every "B" resend raises bCount.
        // Example: a Q that keeps failing resends B with bCount at 1, 2 and 3, and the next
        // failure ends the sequence.
        if (isRetry) {
            mView.stopRiding()
            if (TextUtils.equals(operation, "B")) {
                bCount++
            }
        }
        repository?.sendBoxInstructWithAudio(
                operation, mView.selectedTab, keyword, null, isVibration,
                object : ResultHolder<SendBoxInstructResponse>() {
                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        error = code
                        this@UseBikePresenter.message = message
                        // A failure of a first, non-retry send is only recorded in error and
                        // message; it shows nothing.
                        if (isRetry) {
                            if (bCount < maxBCount) {
                                sendOperation("B", true, null)
                                return
                            }
                            mView.stopRiding()
                            bCount = 0
                            handleOperationResult(error, this@UseBikePresenter.message, true)
                        }
                    }

                    override fun setData(data: SendBoxInstructResponse?) {
                        super.setData(data)
                        // An empty response in retry mode follows the same resend-or-finish rule
                        // as an error. The reported code is the last stored error, which may be 0
                        // or come from an earlier call.
                        if (data?.data == null) {
                            if (isRetry) {
                                if (bCount < maxBCount) {
                                    sendOperation("B", true, null)
                                    return
                                }
                                mView.stopRiding()
                                bCount = 0
                                handleOperationResult(error, this@UseBikePresenter.message, true)
                            }
                            return
                        }
                        if (TextUtils.equals(operation, "B")) {
                            // A successful "B" is confirmed by sending "Q" with the returned key
                            // 1.5 seconds later, in retry mode.
                            Handler().postDelayed({ sendOperation("Q", true, data.data!!.msgKey) }, 1500)
                        } else {
                            // Any other successful command, including Q, finishes the sequence
                            // with code 200 and the server message.
                            mView.stopRiding()
                            bCount = 0
                            error = 200
                            this@UseBikePresenter.message = data.message
                            handleOperationResult(error, this@UseBikePresenter.message, true)
                        }
                    }

                    override fun onResult(code: Int, message: String) {
                        super.onResult(code, message)
                        onError(code, message)
                    }
                }
        )
    }

    /**
     * 处理操作结果
     */
    fun handleOperationResult(code: Int, message: String?, byWhat: Boolean) {
        mView.hideLoading()
        // Maps result codes to navigation. 405 opens the finish page, or the company finish page
        // for company users. 514 and 400 open payment with a toast. 403 and 401 only tear down.
        // Any other code except 200 shows a toast.
        if (code == 403) {
            onDestroy2()
        } else if (code == 405) {
            onDestroy2()
            if (ResourceUtils.isCompanyUser()) {
                context.startActivity(Intent(context, CompanyFinishActivity::class.java))
                context.finish()
                return
            }
            ActivityNavigator.openPayFinish(context, mView.bikeNo)
            context.finish()
            return
        } else if (code == 514 || code == 400) {
            onDestroy2()
            ActivityNavigator.openPayment(context, mView.bikeNo)
            ToastUtils.show(context, message)
            context.finish()
            return
        } else if (code == 401) {
            onDestroy2()
            return
        } else if (code != 200) {
            ToastUtils.show(context, message)
        }
        // A code of 200 with byWhat set closes this screen and opens either the company finish
        // page or the payment page.
        if (byWhat && code == 200) {
            if (ResourceUtils.isCompanyUser()) {
                context.startActivity(Intent(context, CompanyFinishActivity::class.java))
                context.finish()
                return
            }
            ActivityNavigator.openPayment(context, mView.bikeNo)
            context.finish()
        }
    }

    /**
     * Also closes the shared loading dialog opened by getBikeInfo.
     */
    override fun onDestroy2() {
        super.onDestroy2()
        LoadingDialogUtils2.dismiss()
    }

    fun requestBoxState() {
        // Uploads the view's Bluetooth log without a callback, so the result is not observed here.
        repository?.uploadBluetoothLog(mView.bluetoothLog, null)
    }

    /**
     * 查询盒子状态
     */
    fun queryBoxInfo() {
        removeDisposable(boxInfoDisposable)
        val disposable = repository?.queryBoxInfo(mView.selectedTab, object : ResultHolder<BoxInfoResponse>() {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                boxUnlocked = false
                mView.refreshBikeState()
            }

            override fun setData(data: BoxInfoResponse) {
                super.setData(data)
                if (data.data != null) {
                    // While riding with an unchanged MAC, the response is ignored so that the box
                    // state and locating are not reset mid-ride.
                    if (!TextUtils.isEmpty(btMac) && TextUtils.equals(btMac, data.data!!.btMac) && mView.isRiding) return
                    boxType = data.data!!.boxType
                    btMac = data.data!!.btMac
                    if (btMac.isNullOrEmpty()) mView.refreshBikeState() // 刷新单车信息
                    // For example, a returned MAC marks the box as unlocked and notifies the view,
                    // while an empty or null MAC refreshes the bike state and leaves it locked.
                    boxUnlocked = !TextUtils.isEmpty(btMac)
                    mView.startLocating() //开启定位
                    if (boxUnlocked) mView.onBoxBluetoothReady()
                } else {
                    mView.refreshBikeState()
                }
            }
        })
        boxInfoDisposable = disposable
        checkUserPayScoreState(disposable)
    }

    /**
     * 个人车辆列表
     */
    fun loadBikeList() {
        // The request is not handed to checkUserPayScoreState, unlike most calls here.
        repository?.fetchPersonalBikes(object : ResultHolder<ArrayList<PersonalBikeResponse.DataBean>>() {
            override fun setData(data: ArrayList<PersonalBikeResponse.DataBean>) {
                super.setData(data)
                mView.showBikeList(data)
            }
        })
    }

    override fun onPaySuccess() {
        if (TextUtils.isEmpty(payOrderNo)) {
            return
        }
        // Cancels the stored pay order with type 4. On a non-null response it clears payOrderNo,
        // so a repeated call does nothing, and opens progress for the stored changeBatteryId.
        val disposable = repository?.cancelOrder(payOrderNo, 4, object : ResultHolder<BaseResponse>() {
            override fun onError(code: Int, message: String) {
                super.onError(code, message)
            }

            override fun setData(response: BaseResponse?) {
                super.setData(response)
                if (response != null) {
                    payOrderNo = null
                    SendProgressActivity.Navigator.start(context, 1, "", changeBatteryId, 2)
                }
            }
        })
        checkUserPayScoreState(disposable)
    }

    override fun onPayFailed() {
        // The battery value defaults to 15 for company users and 17 otherwise; any positive level
        // from the view replaces it.
        var battary = if (ResourceUtils.isCompanyUser()) 15 else 17
        if (mView.batteryLevel > 0) battary = mView.batteryLevel
        val disposable = repository?.payByOtherWithBattery(mView.payType, battary, mView.selectedTab, mView.rideDuration, mView.userPhone, object : ResultHolder<PayByOtherResponse.DataBean>() {
            override fun setData(data: PayByOtherResponse.DataBean) {
                super.setData(data)
                // These two values are what onPaySuccess later needs to cancel the order and open
                // progress.
                payOrderNo = data.orderNo
                changeBatteryId = data.changeBatteryId
                // Channel 1 shows the pay result and channel 2 shows the pay details; any other
                // channel shows nothing.
                if (data.payChannelId == 1) {
                    mView.showPayResult(data)
                } else if (data.payChannelId == 2) {
                    mView.showPayDetail(data)
                }

            }
        })
        checkUserPayScoreState(disposable)
    }

    fun getInviteFriendsUrl(): String? {
        return inviteFriendsUrl
    }

    fun getView(): UseBikeView {
        return mView
    }

    fun isBoxUnlocked(): Boolean {
        return boxUnlocked
    }

    fun getBoxMac(): String? {
        return btMac
    }

    fun getPlateNo(): String {
        return plateNo
    }

    fun getPmallOrderId(): Int {
        return pmallOrderId
    }

    fun getProductId(): Long {
        return productId
    }

    fun getOrderNo(): String? {
        return orderNo
    }

    fun getVirGroupId(): Long {
        return virGroupId
    }

    fun getBoxType(): Int {
        return boxType
    }

    fun getLastChangeOrderNo(): String? {
        return lastChangeOrderNo
    }

    fun getChangeOrderNo(): String? {
        return changeOrderNo
    }

    /**
     * Returns the last value from a volume query or box-open response, or 10 if neither has
     * arrived yet.
     */
    fun getProgress(): Int {
        return progress
    }

    fun getEarlyReturnFlag(): Int {
        return earlyReturnFlag
    }

    fun getEarlyReturnKnowContent(): String? {
        return earlyReturnKnowContent
    }

    fun getEarlyReturnKnowTitle(): String? {
        return earlyReturnKnowTitle
    }

    fun endOrder() {
        // On success, reloads the ride details without a box query and then tells the view the
        // order has ended.
        val disposable = repository?.requestPmallSubOrder(mView.selectedTab, orderNo, object : ResultHolder<BaseResponse>() {
            override fun setData(response: BaseResponse?) {
                super.setData(response)
                if (response != null) {
                    getBikeInfo(false)
                    mView.onEndOrderSuccess()
                }
            }
        })
        checkUserPayScoreState(disposable)
    }

    /**
     * Called by updateDialogs after a successful open result on a type 5 dialog.
     */
    fun onUnlockCancelled() {}

    /**
     * Called by updateDialogs after a successful lock result on a type 0 dialog.
     */
    fun onConnectCancelled() {}
}
