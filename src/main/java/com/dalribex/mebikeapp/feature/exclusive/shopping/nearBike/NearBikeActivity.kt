/*
 * Shows a map of nearby bikes and lets the user pick one, reserve it behind a countdown, open
 * navigation, sound the bike or go to scanning. onCreateContent reads the intent extras and wires
 * the map controller and presenter. After that, the map pushes marker clicks, camera moves and
 * route results into this activity, which forwards them to the presenter. The presenter answers
 * through the view methods here, which fill the sliding info card and the map. The shared fields
 * bikeId, plateNo, bikeDetails, the coordinates and the single countdown timer carry state between
 * those callbacks.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import com.amap.api.maps.model.Marker
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.dialog.RouteLoadingDialog
import com.dalribex.mebikeapp.dialog.SelectMapDialog
import com.dalribex.mebikeapp.map.LocationConfig
import com.dalribex.mebikeapp.map.MarkerClickListener
import com.dalribex.mebikeapp.map.MarkerSelectListener
import com.dalribex.mebikeapp.map.miinterface.SearchRouteResultListener
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.AnimationUtils2
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.NoLocationUtils
import com.dalribex.mebikeapp.util.StatusBarUtils
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.area.notify.OperateAreaNotifier

import kotlinx.android.synthetic.main.activity_near_bike.*

import java.util.Observable
import java.util.Observer

class NearBikeActivity : BaseActivity(), NearBikeView, MarkerClickListener, MarkerSelectListener, Observer, SearchRouteResultListener, NearBikeMapController.RefreshMapMoveListener {

    /**
     * Created in onCreateContent after the map controller; every call goes through ?. so nothing
     * runs before that point.
     */
    private var presenter23: NearBikePresenter2? = null
    /**
     * Only created when no location config exists yet; its callback then starts the first search.
     */
    private var locationUtils: NoLocationUtils? = null
    /**
     * Holds at most one live timer: startCountDown replaces it, initToolbar and onDestroy cancel
     * it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var intentType: Int = 0
    private var orderNo: String? = null
    private var dialog: RouteLoadingDialog? = null
    private var productId: Long = 0
    private var colorId: Int = 0
    private var mapController: NearBikeMapController? = null
    private var bikeType: Int = 0

    private var plateNo: String? = null
    /**
     * Stored by showBikeDetails and shown again by onMarkerClick when an order already exists.
     */
    private var bikeDetails: BikeDetailsResponse.DataBean? = null
    /**
     * Stays 0.0 until showBikeInfo reads a centerLocation, and is passed as-is to the map chooser.
     */
    private var longitude: Double = 0.toDouble()
    private var latitude: Double = 0.toDouble()
    /**
     * Updated by marker clicks and route callbacks, and returned by getMinZoomLevel.
     */
    private var bikeId: Int = 0
    private var extraBundle: Bundle? = null

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Missing extras fall back to null or 0, so intentType 0 also skips the order check in
        // onResume.
        orderNo = intent.getStringExtra("orderNo")
        intentType = intent.getIntExtra("intentType", 0)
        extraBundle = intent.getBundleExtra("otherBundle")
        productId = intent.getLongExtra("productId", 0)
        colorId = intent.getIntExtra("colorId", 0)
        //地图
        mapView.onCreate(savedInstanceState)
        // mapView.onCreate has already run on the line above, so the controller receives a map
        // view whose lifecycle has started.
        mapController = NearBikeMapController(mapView, this, intentType)
        nearBikeToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        titleView.text = "查看附近专享车辆"
        centerImageView.visibility = View.VISIBLE

        // Each of these view ids is dispatched in setViewClick.
        setClickThrottle(appointmentImageView, 1)
        setClickThrottle(navigationImageView, 1)
        setClickThrottle(whistleImageView, 1)
        setClickThrottle(changeBikeImageView, 1)
        setClickThrottle(backButton, 1)

        mapController?.apply {
            // The value passed is the card height plus 15 dp converted to pixels.
            setRouteEndColor(DensityUtils.getViewHeight(cardView) + DensityUtils.dp2px(this@NearBikeActivity, 15.0f))
            clearFences()
            zoomToBounds(0, 0)
            setOnMapCancelListener(this@NearBikeActivity)
            setOnMarkerClickListener(this@NearBikeActivity)
            setSearchRouteResultListener(this@NearBikeActivity)
            setRefreshMapMoveListener(this@NearBikeActivity)
        }
        //控制器
        presenter23 = NearBikePresenter2(this, this)
        centerImageView.visibility = View.VISIBLE
        changeBikeTitleTextView.text = "扫码取车"
        // Becomes 2 only for intentType 5, otherwise 1; it is read back through getMaxZoomLevel.
        bikeType = if (intentType == 5) 2 else 1

        // Without a location, both loads wait for the location callback; with one, they run at
        // once.
        if (AppState.locationConfig == null) {
            locationUtils = NoLocationUtils(this, this)
            locationUtils!!.locationCallback = { config: LocationConfig? ->
                presenter23?.searchNearbyBikes()
                presenter23?.loadForbiddenAreas()
                mapController?.clearFences()
                mapController?.zoomToBounds(0, 0)
            }
        } else {
            presenter23?.loadForbiddenAreas()
            presenter23?.searchNearbyBikes()
        }
    }

    /**
     * The new center is stored in the presenter before any search, so the search uses it; with
     * needSearchBikes false, only the position is stored.
     */
    override fun onMapMoved(cameraPosition: LocationConfig, needSearchBikes: Boolean) {
        presenter23?.setLatitude(cameraPosition.latLng.latitude)
        presenter23?.setLongitude(cameraPosition.latLng.longitude)
        if (needSearchBikes) {
            presenter23?.searchNearbyBikes()
        }
    }

    /**
     * Like the other view getters in this class, it returns a stored field: here productId from
     * the intent.
     */
    override fun getServerTime(): Long {
        return productId
    }

    override fun getDefaultZoomLevel(): Int {
        return colorId
    }

    override fun getCurrentCity(): String? {
        return plateNo
    }

    /**
     * Stops any countdown and restores the idle appointment texts; called on timer expiry and from
     * hideBikeDetails.
     */
    private fun initToolbar() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
        appointmentTextView.text = "预约"
        appointmentIntroduceTextView.text = "可锁定车辆1小时"
    }


    /**
     * Slides cardView up over 200 ms, from an offset of screen height minus card height (e.g. 1920
     * − 400 = 1520 px) to 0, and makes it visible.
     */
    private fun showGpsSettingsDialog() {
        AnimationUtils2.animateTranslationY(cardView, 200, (AppState.getScreenSize()[1] - DensityUtils.getViewHeight(cardView)).toFloat(), 0f)
        cardView.visibility = View.VISIBLE
    }


    private fun showPermissionDeniedDialog() {
        // The reverse slide; the card is hidden only at animation end, so it stays visible while
        // moving.
        AnimationUtils2.animateTranslationY(cardView, 200, 0f, (AppState.getScreenSize()[1] - DensityUtils.getViewHeight(cardView)).toFloat()).addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                cardView.visibility = View.GONE
            }
        })
        // A null presenter yields null rather than false, so the texts are left alone in that
        // case.
        if (presenter23?.isHasOrder() == false) {
            appointmentTextView.text = "预约"
            appointmentIntroduceTextView.text = "可锁定车辆1小时"
        }
        centerImageView.visibility = View.VISIBLE
    }


    override fun showForbiddenAreas(areaVos: List<AreaResponse.DataBean.AreaVosBean>?) {
        // Both the polygon and the polyline layers get the same area list and -1.
        mapController?.drawAreaPolygons(areaVos, -1)
        mapController?.drawAreaPolylines(areaVos, -1)
    }

    override fun getCityCode(): String? {
        return orderNo
    }

    /**
     * Any running timer is stopped and replaced, so each call counts down from the given time.
     */
    private fun startCountDown(time: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value: 125000 ms gives 2 minutes, 59000 ms gives 0
                // and is shown as 1.
                var min = millisUntilFinished / 1000 / 60
                if (min < 1) {
                    min = 1
                }
                appointmentIntroduceTextView.text = min.toString() + " 分钟后自动取消"
            }

            // When the countdown expires, the UI is reset first and then the order is cancelled
            // through the presenter.
            override fun onFinish() {
                initToolbar()
                presenter23?.cancelOrder()
            }
        }
        if (countDownTimer != null) {
            countDownTimer!!.start()
            appointmentTextView.text = "取消预约"
        }
    }

    override fun attachView(presenter: NearBikePresenter?) {
        attachPresenter(presenter)
    }

    /**
     * A null bike is ignored, so the card and the fields keep their old values.
     */
    override fun showBikeInfo(bike: BikeDetailsResponse.DataBean?) {
        if (bike != null) {
            showGpsSettingsDialog()
            plateNo = bike.plateNo
            introduceTextView.text = "车辆编号：" + bike.plateNo
            batteryTextView.text = bike.batteryLevel.toString() + "%"
            // Below 30 shows red, 30 to 69 shows yellow, and 70 or more shows green.
            if (bike.batteryLevel < 30) {
                batteryIcon.setImageResource(R.mipmap.battery_red_icon)
            } else if (bike.batteryLevel < 70) {
                batteryIcon.setImageResource(R.mipmap.battery_yellow_icon)
            } else {
                batteryIcon.setImageResource(R.mipmap.battery_green_icon)
            }

            mapController?.searchRideRoute()
            // Index 0 is read as latitude and index 1 as longitude; with fewer than two entries,
            // the previous coordinates stay.
            if (bike.centerLocation != null && bike.centerLocation.size > 1) {
                latitude = (bike.centerLocation[0] as Number).toDouble()
                longitude = (bike.centerLocation[1] as Number).toDouble()
            }
        }
    }

    override fun hideBikeDetails() {
        appointmentIntroduceTextView.text = "可锁定车辆1小时"
        appointmentTextView.text = "预约"
        mapController?.resetSelection()

        initToolbar()
    }

    override fun showBikeDetails(routeDistance: Int, bike: MarkerBean?, data: BikeDetailsResponse.DataBean?) {
        if (bike != null) {
            bikeDetails = data
            mapController?.setMarkerLocked(true)
            // routeDistance is treated as seconds: 3600 becomes 3,600,000 ms, a 60-minute
            // countdown.
            startCountDown(routeDistance * 1000L)
            // A marker already on the map is selected only while the card is hidden; otherwise the
            // controller selects by bean and the id is remembered.
            var marker = mapController?.getBikeMarker(bike.bikeId)
            if (marker != null) {
                if (cardView.visibility == View.GONE) {
                    mapController?.selectMarker(marker)
                }
            } else {
                mapController?.selectBikeMarker(bike)
                bikeId = bike.bikeId
            }
        }
    }

    override fun showBikeMarkers(markerItemList: ArrayList<MarkerBean>) {
        mapController?.addBikeMarkers(markerItemList)
    }

    /**
     * Dismisses the loading dialog that clearMarkers shows; it does nothing if the dialog was
     * never shown.
     */
    override fun refreshMap() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    override fun getZoomLevel(): Int {
        // The float zoom is truncated, so 15.8 becomes 15.
        return mapView.map.cameraPosition.zoom.toInt()
    }

    /**
     * Deselecting slides the card away and restores the camera.
     */
    override fun onMarkerSelected(marker: Marker?) {
        showPermissionDeniedDialog()
        mapController?.restoreCamera()
    }

    override fun getLayoutResId(): Int = R.layout.activity_near_bike

    override fun onMarkerClick(marker: Marker?) {
        try {
            // A null marker or a non-MarkerBean object makes this cast throw; the catch below
            // swallows it, so the click does nothing.
            val bike = marker?.`object` as MarkerBean
            if (bike != null) {
                bikeId = bike.bikeId
                // Only an explicit false loads fresh details; a null presenter or an existing
                // order shows the stored bikeDetails.
                if (presenter23?.isHasOrder() == false) {
                    presenter23?.loadBikeDetail()
                } else {
                    showBikeInfo(bikeDetails)
                }
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Creates the loading dialog lazily and shows it once; a second call while showing is skipped.
     */
    override fun clearMarkers() {
        if (dialog == null) {
            dialog = RouteLoadingDialog(this)
        }
        if (dialog != null && !dialog!!.isShowing) {
            dialog?.show()
        }
    }

    /**
     * The dialog is dismissed and the center pin hidden whether or not the route search succeeded.
     */
    override fun onSearchRouteResult(successful: Boolean, routeDistance: Int, bike: Marker?) {
        refreshMap()
        centerImageView.visibility = View.GONE
    }

    override fun getMinZoomLevel(): Int {
        return bikeId
    }

    override fun getMaxZoomLevel(): Int {
        return bikeType
    }

    /**
     * Restarts the countdown and locks the markers; if the bike has no marker, its id is stored
     * and its details are loaded instead.
     */
    override fun onRouteDistanceChanged(distance: Int, bikeId: Int) {
        var marker = mapController?.getBikeMarker(bikeId)
        startCountDown(distance * 1000L)
        mapController?.setMarkerLocked(true)
        mapController?.setMarkerSelectable(false)

        if (marker != null) {
            if (cardView.visibility == View.GONE) {
                mapController?.selectMarker(marker)
            }
        } else {
            this.bikeId = bikeId
            presenter23?.loadBikeDetail()
        }
    }

    /**
     * Same locking and countdown as onRouteDistanceChanged, but without selecting any marker.
     */
    override fun setRouteRange(distance: Int, bikeId: Int) {
        mapController?.setMarkerLocked(true)
        mapController?.setMarkerSelectable(false)
        startCountDown(distance * 1000L)
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when (view?.id) {
            R.id.backButton -> {
                finish()
            }
            R.id.appointmentImageView -> {
                //预约电单车
                if (presenter23?.isHasOrder() == true) {
                    presenter23?.cancelOrder()
                } else {
                    presenter23?.submitOrder()
                }
            }
            R.id.navigationImageView -> {
                // If no bike info has been shown yet, the coordinates passed are 0.0, 0.0.
                SelectMapDialog.show(this, supportFragmentManager, longitude, latitude)
            }
            R.id.whistleImageView -> {
                presenter23?.sendBoxInstruct()
            }
            R.id.changeBikeImageView -> {
                // Opens scanning with type 5 for intentType 5 and type 4 for every other value.
                if (intentType == 5) {
                    ActivityNavigator.openScanWithBundle(this, 5, extraBundle)
                } else {
                    ActivityNavigator.openScanWithBundle(this, 4, extraBundle)
                }
            }
        }
    }

    /**
     * Updates from any other Observable are ignored; area changes reload the forbidden areas.
     */
    override fun update(observable: Observable?, o: Any?) {
        if (observable === OperateAreaNotifier.getInstance()) {
            presenter23?.loadForbiddenAreas()
        }
    }


    override fun onPause() {
        super.onPause()
        mapController?.pause()
    }

    override fun onResume() {
        super.onResume()
        mapController?.resume()
        if (intentType != 0) {
            presenter23?.checkProcessingOrder()
        }
        // java.util.Observable skips an observer it already holds, so repeated resumes register
        // once; removal happens only in onDestroy, so updates also arrive while paused.
        OperateAreaNotifier.getInstance().addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from cancelling the order after the activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        mapController?.destroy2()
        OperateAreaNotifier.getInstance().deleteObserver(this)
    }

    companion object {
        /**
         * The extra keys match those read in onCreateContent; otherBundle is required and is
         * forwarded to the scan screen.
         */
        fun start(mContext: Activity, orderNo: String? = "", otherBundle: Bundle, intentType: Int = 0, productId: Long? = 0, colorId: Int? = 0) {
            var intent = Intent(mContext, NearBikeActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("otherBundle", otherBundle)
            intent.putExtra("intentType", intentType)
            intent.putExtra("productId", productId)
            intent.putExtra("colorId", colorId)
            mContext.startActivity(intent)
        }
    }
}
