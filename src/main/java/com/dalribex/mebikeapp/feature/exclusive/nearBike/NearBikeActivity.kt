/*
 * Shows nearby bikes on a map, fills a slide-in card with the details of a tapped bike, and runs a
 * reservation countdown on the card's buttons. onCreateContent builds the map controller first and
 * the presenter last. After that the presenter drives the screen through the view methods:
 * showNearbyBikes, showBikeDetails, showOrderTimer, showBikeMarker, showLockStatus and
 * refreshOrderState. These methods share bikeId, bikeDetails, the center coordinates and a single
 * countDownTimer. bikeId is written from the intent, from marker taps and from the order
 * callbacks, and the presenter reads it back through getBikeId.
 */
package com.dalribex.mebikeapp.feature.exclusive.nearBike

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.amap.api.maps.model.Marker
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.dialog.SelectMapDialog
import com.dalribex.mebikeapp.map.OnMarkerClickListener
import com.dalribex.mebikeapp.map.OnMapCancelListener
import com.dalribex.mebikeapp.map.miinterface.SearchRouteResultListener
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.AnimationUtils2
import com.dalribex.mebikeapp.util.StatusBarUtils
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.dialog.RouteLoadingDialog
import kotlinx.android.synthetic.main.activity_near_bike.*
import java.util.ArrayList

class NearBikeActivity : BaseActivity(), NearBikeView, OnMarkerClickListener, OnMapCancelListener, SearchRouteResultListener {
    private var presenter: NearBikePresenter? = null
    private var mapController: NearBikeMapPresenter? = null
    /**
     * Defaults to 0 when the intent has no "bikeId" extra. Later writes come from onMarkerClick,
     * showOrderTimer and showBikeMarker, so getBikeId returns whichever of these ran last.
     */
    private var bikeId = 0 // 车辆id

    private var loadingDialog: RouteLoadingDialog? = null
    /**
     * Both coordinates stay 0.0 until a details response carries a centerLocation with at least
     * two entries, and the navigation dialog receives them latitude first.
     */
    private var centerLongitude: Double = 0.0 // 中心点经度
    private var centerLatitude : Double = 0.0// 中心点纬度
    /**
     * Only showBikeMarker assigns this. onMarkerClick re-shows it while an order is in progress,
     * and showBikeDetails does nothing if it is still null.
     */
    private var bikeDetails: BikeDetailsResponse.DataBean? = null
    override fun onCreateContent(savedInstanceState: Bundle?) {
        // The MapView gets the saved state before NearBikeMapPresenter wraps it, so the controller
        // starts with a map that has already been created.
        mapView.onCreate(savedInstanceState)
        mapController = NearBikeMapPresenter(mapView, this)
        bikeId = intent.getIntExtra("bikeId", 0)
        titleView.text = "查看附近可换车辆"
        nearBikeToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // 绑定点击监听器
        setClickThrottle(appointmentImageView, 1);
        setClickThrottle(navigationImageView, 1);
        setClickThrottle(whistleImageView, 1);
        setClickThrottle(changeBikeImageView, 1);
        setClickThrottle(backButton, 1);


        mapController?.run { // 使用 run 确保 mapController 不为 null
            // The padding passed is the card's measured height plus 15 dp converted to pixels.
            setPadding(DensityUtils.getViewHeight(cardView) + DensityUtils.dp2px(this@NearBikeActivity, 15f))
            fitBoundsWithPadding(0, 0)
            moveToMyLocation()
            setOnMapCancelListener(this@NearBikeActivity)
            setOnMarkerClickListener(this@NearBikeActivity)
            setSearchRouteListener(this@NearBikeActivity)
        }

        // 初始化 Presenter
        presenter = NearBikePresenter(this, this)
        (presenter as NearBikePresenter).loadNearbyBikes()
    }

    // 隐藏车辆信息卡片
    private fun showPermissionDeniedDialog() {
        // Slides the card from 0 down to the screen height minus the card height, with 200 as the
        // duration argument. For example, a 2000 px screen and a 600 px card end at 1400.
        val animator = AnimationUtils2.animateTranslationY(
            cardView,
            200,
            0f,
            (AppState.getScreenSize()[1] - DensityUtils.getViewHeight(cardView)).toFloat()
        )
        // GONE is set only when the animation ends, so the slide stays visible while it runs.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                cardView.visibility = View.GONE
            }
        })
        // 判断是否处于预约状态
        if (presenter != null && !(presenter as NearBikePresenter).isOrderInProgress()) {
            // 如果没有已预约的车辆，执行初始化
            appointmentTextView.text = "预约" // 恢复按钮文本为“预约”
            appointmentIntroduceTextView.text = "可锁定车辆1小时" // 恢复到未预约状态的文本
        }
    }

    // 显示车辆信息卡片
    private fun showGpsSettingsDialog() {
        // This is the reverse slide: it starts at the screen height minus the card height and ends
        // at 0.
        AnimationUtils2.animateTranslationY(
            cardView, 200, (AppState.getScreenSize()[1] - DensityUtils.getViewHeight(
                cardView
            )).toFloat(), 0f
        )

        // 将 cardView 设置为可见
        cardView.visibility = View.VISIBLE
    }


    /**
     * 刷新订单状态，更新UI显示。
     * 显示"可锁定车辆1小时"和"预约"文本，并重置预约状态。
     */
    override fun refreshOrderState() {
        // 更新预约相关的文本显示
        appointmentIntroduceTextView.text = "可锁定车辆1小时" // 设置车辆可锁定1小时的文本
        appointmentTextView.text = "预约" // 设置预约按钮的文本

        mapController?.clearSelection()

        // 重置预约状态
        initToolbar()
    }

    override fun showLoading() {
        // 实现加载中的逻辑，例如显示加载指示器
        if (loadingDialog == null) {
            loadingDialog = RouteLoadingDialog(this)
        }
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show() // 显示加载对话框
        }
    }

    /**
     * 隐藏加载指示。
     */
    override fun hideLoading() {
        // 实现隐藏加载中的逻辑，例如隐藏加载指示器
        if (loadingDialog != null && loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss() // 隐藏加载对话框
        }
    }

    /**
     * 显示附近的共享单车信息。
     */
    override fun showNearbyBikes(markerItemList: ArrayList<MarkerBean>) {
        mapController?.showBikeMarkers(markerItemList)
    }

    override fun attachView(nearBikePresenter: NearBikePresenterContract?) {
        bindPresenter(nearBikePresenter)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_near_bike
    }

    override fun getBikeId(): Int {
        return bikeId
    }

    /**
     *  点击车辆显示详情
     */
    override fun showBikeDetails(bikeDetails: BikeDetailsResponse.DataBean?) {
        // A null response returns without opening the card or touching the map.
        if (bikeDetails != null) {
            showGpsSettingsDialog() // 显示车辆信息卡片
            // 车辆编号
            introduceTextView.text = "车辆编号：" + bikeDetails.plateNo
            batteryTextView.text = bikeDetails.batteryLevel.toString() + "%"
            // Battery below 30 shows red, 30 to 69 shows yellow, and 70 or more shows green. For
            // example, 45 gives yellow and 70 gives green.
            if (bikeDetails.batteryLevel < 30) {
                batteryIcon.setImageResource(R.mipmap.battery_red_icon)
            } else if (bikeDetails.batteryLevel < 70) {
                batteryIcon.setImageResource(R.mipmap.battery_yellow_icon)
            } else {
                batteryIcon.setImageResource(R.mipmap.battery_green_icon)
            }
            // 先清除已有的禁停区
            mapController?.clearForbiddenAreas()

            // 中心点经纬度
            if (bikeDetails.centerLocation != null && bikeDetails.centerLocation.size > 1) {
                centerLongitude = (bikeDetails.centerLocation[0] as Number).toDouble()
                centerLatitude = (bikeDetails.centerLocation[1] as Number).toDouble()
            }
        }
    }

    /**
     * 显示预约倒计时。
     */
    override fun showOrderTimer(status: Int, bikeId: Int) {
        val marker = mapController?.getBikeMarker(bikeId)
        // status is treated as seconds. For example, 1800 becomes 1,800,000 ms, a 30-minute
        // countdown.
        val duration = status * 1000L // 预约时长毫秒
        // 开始倒计时
        startCountdown(duration)
        mapController?.setClickLocked(true) // 设置为不可点击状态
        // If the bike's marker is on the map, it is selected only while the card is hidden.
        // Otherwise bikeId is stored before loadBikeDetails runs, so getBikeId already returns the
        // reserved bike during that call.
        if (marker != null) {
            if (cardView.visibility == View.GONE) {
                mapController?.selectMarker(marker)
            }
        } else {
            this.bikeId = bikeId
            presenter?.loadBikeDetails(2)
        }
    }

    /**
     * MARKER展示
     */
    override fun showBikeMarker(status: Int, marker: MarkerBean?, bikeDetails: BikeDetailsResponse.DataBean?) {
        // A null marker skips everything, including the countdown and the click lock.
        if (marker != null) {
            this.bikeDetails = bikeDetails

            mapController?.setClickLocked(true)

            // 启动预约计时器，传入倒计时时长
            val duration = status * 1000L
            startCountdown(duration) // 开始倒计时


            // The lookup uses the marker's bike id, not the current bikeId field.
            val bikeMarker = mapController?.getBikeMarker(marker.getBikeId())
            if (bikeMarker != null) {
                if (cardView.visibility == View.GONE) {
                    mapController?.selectMarker(bikeMarker)
                }
            } else {
                // 处理 bikeMarker 为 null 的情况
                mapController?.selectBike(marker)
                // Stores the id of the reserved bike so later commands and detail loads target it.
                this.bikeId = marker.getBikeId()
            }
        }
    }

    override fun onMarkerSelected(marker: Marker?) {
        // Selecting a marker hides the card and removes any drawn route.
        showPermissionDeniedDialog()
        // 清除路线
        mapController?.clearRoute()
    }


    /**
     * 显示锁车状态
     */
    override fun showLockStatus(status: Int, seconds: Int) {
        // Lock status blocks marker clicks and starts a countdown, using the same
        // seconds-to-milliseconds conversion as showOrderTimer.
        mapController?.setClickLocked(true)
        // 启动预约计时器，传入倒计时时长
        val duration = status * 1000L
        // 开始倒计时
        startCountdown(duration)
    }


    private var countDownTimer: CountDownTimer? = null // 声明 CountDownTimer 变量

    /**
     * There is a single countdown per activity. Each call cancels the old timer first, so only the
     * newest duration drives the text and onFinish.
     */
    private fun startCountdown(duration: Long) {
        // 如果倒计时已经存在，先取消再按新的时长创建
        countDownTimer?.cancel()
        // Built with the given duration, so a second call while one runs replaces the old
        // deadline; initToolbar also clears the field.
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds the minutes down. For example, 125,000 ms gives 2, and
                // 45,000 ms gives 0, which is then shown as 1.
                val minutesLeft = millisUntilFinished / 1000 / 60 // 计算剩余的分钟
                val minutesToDisplay = if (minutesLeft < 1) 1 else minutesLeft // 不显示为 0 分钟
                appointmentIntroduceTextView.text = "$minutesToDisplay 分钟后自动取消" // 更新文本显示
            }

            // The UI is reset before the presenter is asked to cancel, so the texts return to "预约"
            // whatever the cancel does.
            override fun onFinish() {
                // 预约时间结束，恢复初始状态
                initToolbar()
                presenter?.cancelOrder()
            }
        }

        // start() begins the timer just built with the given duration.
        countDownTimer?.start() // 启动倒计时
        // The button switches to "取消预约" for the whole countdown, matching the appointment branch
        // of setViewClick.
        appointmentTextView.text = "取消预约"; // 车辆已预约
    }

    /**
     * The route result parameters are not read; this callback only closes the loading dialog.
     */
    override fun onSearchRouteResult(isLoading: Boolean, status: Int, marker: Marker?) {
        // 加载结束，调用隐藏加载状态的方法
        hideLoading()
    }

    // 取消倒计时并重置界面状态
    private fun initToolbar() {
        // 清除倒计时
        countDownTimer?.cancel();
        // Nulling the field means later cancel calls in startCountdown or onDestroy do nothing.
        countDownTimer = null;
        // 更新界面显示
        appointmentTextView.text = "预约" // 恢复按钮文本为“预约”
        appointmentIntroduceTextView.text = "可锁定车辆1小时" // 恢复到未预约状态的文本
    }


    // 点击监听
    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v?.id) {
            R.id.appointmentImageView -> {
                // 判断是否处于预约状态
                if (presenter != null && (presenter as NearBikePresenter).isOrderInProgress()) {
                    presenter?.cancelOrder()
                    return
                }
                presenter?.queryLockStatus()
            }

            // If no bike details have loaded yet, the dialog receives the 0.0 defaults.
            R.id.navigationImageView -> {
                // 打开导航对话框
                SelectMapDialog.show(
                    this,
                    supportFragmentManager,
                    centerLatitude,
                    centerLongitude
                )
            }

            R.id.whistleImageView -> {
                presenter?.sendBoxInstruction()
            }

            R.id.changeBikeImageView -> {
                // 打开换车的扫码
                ActivityNavigator.openScan(this, 3)
            }

            R.id.backButton -> {
                finish()
            }

        }
    }

    override fun onPause() {
        super.onPause()
        mapController?.pause()
    }

    override fun onResume() {
        super.onResume()
        mapController?.resume()
        // The processing order is checked on every resume, so returning from the scanner or from
        // the background brings the countdown and markers back in line.
        presenter?.checkProcessingOrder()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onTick and onFinish from touching views or the presenter after the
        // activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        mapController?.destroy2()
    }

    override fun onMarkerClick(marker: Marker?) {
        // 处理标记点击事件
        try {
            // A null marker, or a tag object that is not a MarkerBean, makes the cast throw. The
            // empty catch then ends the call with bikeId unchanged.
            val markerBean = marker?.getObject() as MarkerBean // 从标记中获取 MarkerBean 对象
            bikeId = markerBean.getBikeId() // 获取车辆id
            // With no order running, fresh details are loaded for the tapped bike. During an
            // order, the stored bikeDetails of the reserved bike is shown instead.
            if (presenter != null && !(presenter as NearBikePresenter).isOrderInProgress()) {
                // 未处于预约状态时加载车辆详情
                presenter?.loadBikeDetails(2)
            } else {
                // 显示车辆详情
                showBikeDetails(bikeDetails)
            }
        } catch (e: Throwable) {
        }
    }
}
