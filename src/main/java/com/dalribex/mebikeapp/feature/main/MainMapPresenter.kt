/*
 * Drives the bike map screen. It takes location fixes, map-stable, camera-change, marker-click and
 * map-click callbacks from the map view, and decides when to ask a SearchCallback for bikes or
 * return areas, when to draw a walking route to a picked point, and which icon a marker shows.
 * Several fields are shared across these callbacks: centerLatLng is the base for bike searches,
 * selectedLatLng is the base for return-area searches, targetLatLng is the camera target, and the
 * cameraFollow and clickEnabled flags gate behaviour. handleLocation seeds these fields once,
 * onMapStable then compares the map centre against zoom-dependent thresholds, and a route result
 * turns follow mode off until clearing the route recentres the camera. markerMode switches between
 * listener callbacks with bike markers and LiveDataBus events for point mode.
 */
package com.dalribex.mebikeapp.feature.main

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.WalkPath
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.AppInitializer
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.callback.LocationListener
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.feature.main.appointment.AreaPageData
import com.dalribex.mebikeapp.map.AreaOverlayManager2
import com.dalribex.mebikeapp.map.CameraChangeListener
import com.dalribex.mebikeapp.map.GDMapView
import com.dalribex.mebikeapp.map.InfoWindowAdapter
import com.dalribex.mebikeapp.map.LocationConfig
import com.dalribex.mebikeapp.map.LocationConfigListener
import com.dalribex.mebikeapp.map.MapCancelListener
import com.dalribex.mebikeapp.map.MapClickListener
import com.dalribex.mebikeapp.map.MapStableListener
import com.dalribex.mebikeapp.map.MapUtil
import com.dalribex.mebikeapp.map.MarkerClickListener
import com.dalribex.mebikeapp.map.RouteSearchListener
import com.dalribex.mebikeapp.map.miinterface.SearchRouteResultListener
import com.dalribex.mebikeapp.map.miinterface.WalkRouteOverlay
import com.dalribex.mebikeapp.util.BackgroundTasks
import com.dalribex.mebikeapp.util.LogUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.velnono.base.bus.livedata.LiveDataBus

/**
 * The init block registers this object as every map-view callback, and destroy2 sets each of them
 * back to null.
 */
class MainMapPresenter(mapView: GDMapView, mContext: Activity) : AreaOverlayManager2(mapView, mContext), LocationListener, RouteSearchListener, MarkerClickListener, InfoWindowAdapter, MapStableListener, MapClickListener, CameraChangeListener {
    /**
     * When false, onMarkerClick and onMapClick return at once. showTempMarker sets it false and
     * clearFences sets it true again.
     */
    var clickEnabled = true
    /**
     * When true and no pendingMarker exists, onMapStable treats the map centre as the new target
     * and runs bike searches. Otherwise it runs return-area searches. It is false while a route is
     * drawn or a temp marker is pinned.
     */
    var cameraFollow = true
    /**
     * Zoom recorded on a marker click and restored by the recentre callback. A value of 0 means
     * unset, and the callback then zooms to 18.
     */
    private var zoomLevel = 0f
    private var routeOverlay: WalkRouteOverlay? = null
    /**
     * Centre of the last forced return-area search. onMapStable compares the new centre with it
     * against searchRadius.
     */
    private var selectedLatLng: LatLng? = null

    /**
     * Point the camera returns to when a route is cleared. It is also what selectedLatLng is reset
     * to after that return.
     */
    private var targetLatLng: LatLng? = null
    /**
     * Wall-clock time of the last onMapStable call that was not debounced.
     */
    private var lastStableTime: Long = 0

    /**
     * Both values are overwritten by updateZoomThresholds before each use, so these initial values
     * only matter if that method has not run.
     */
    private var searchRadius = 1500
    private var thresholdDistance = 500
    /**
     * Duration in whole minutes and distance in metres of the last walking route, shown by
     * getInfoWindow.
     */
    private var walkMinutes: Long = 0
    private var walkMeters: Long = 0
    /**
     * Passed to the base class visibility updates on every camera change. It is reset to 0 by
     * clearFences and set from the bean by showTempMarker.
     */
    private var operationId = 0

    /**
     * Marker pinned by showTempMarker. While it is non-null, onMapStable never takes the
     * bike-search branch.
     */
    private var pendingMarker: Marker? = null
    private var selectedMarker: Marker? = null
    /**
     * Created on the first removeAreaPolylines call and filled from a pool thread, so every access
     * goes through markerLock.
     */
    private var markers: ArrayList<Marker>? = null
    private val markerLock = Any()
    /**
     * Bumped by clearMarkers. A background fill compares it with the value it captured and stops
     * adding once they differ, so markers from an older result never appear after a clear.
     */
    private var markerGeneration = 0
    interface MarkerSelectListener {
        fun onMarkerSelected(marker: Marker)
    }
    var locationListener: LocationConfigListener? = null
    private var markerClickListener: MarkerClickListener? = null
    var routeListener: SearchRouteResultListener? = null
    var markerSelectListener: MarkerSelectListener? = null
    private var mapCancelListener: MapCancelListener? = null
    var searchCallback: SearchCallback? = null

    /**
     * True selects bike markers with listener callbacks and an info window. False selects point
     * mode, which reports through LiveDataBus keys.
     */
    var markerMode = true
    /**
     * Screen padding for zoomToRoute. Each value gets 20 added before it is passed.
     */
    var offsetX = 0
    var offsetY = 0

    private var title = ""
    /**
     * Only the first location fix with a position schedules the one-time camera placement in
     * handleLocation.
     */
    private var firstLayout = true
    private var centerLatLng: LatLng? = null
    private val tag = "MainFragment540"
    /**
     * Created with the no-argument constructor, so it posts to the constructing thread's looper.
     * It delays the stable check, and destroy2 drops anything still queued.
     */
    private val handler = Handler()

    /**
     * Each setter routes one kind of map event to this presenter. registerMapStable afterwards
     * adds nothing on low-performance devices, but the stable callback set just before stays in
     * place.
     */
    init {
        mapView.setMapStableCallback(this)
        mapView.setOnSearchRouteResultCallback(this)
        mapView.setOnMarkerClickListener(this)
        mapView.setOnMapClickListener(this)
        mapView.setInfoWindowCallback(this)
        mapView.setOnCameraChangeCallback(this)
        registerMapStable()
    }

    /**
     * forceRefresh is false when the centre moved less than the current threshold, so the receiver
     * can tell a small drift from a real move.
     */
    interface SearchCallback {
        fun onSearchBike(center: LatLng, forceRefresh: Boolean = true)
        fun onSearchReturnArea(center: LatLng, forceRefresh: Boolean = true)
    }

    fun setOnMapCancelListener(listener: MapCancelListener?) {
        mapCancelListener = listener
    }

    fun setOnMarkerClickListener(listener: MarkerClickListener?) {
        markerClickListener = listener
    }

    /**
     * Reverts the selected marker to its unselected icon. The bean flags are checked in a fixed
     * order: dynamicActivity, isHalfPrice, discount > 0, isPrice0, then the default or downloaded
     * icon. The info window is hidden afterwards and the selection is cleared.
     */
    private fun clearSelectedMarker() {
        var bean: MarkerBean?
        selectedMarker?.run {
            if (getObject() == null) {
                selectedMarker = null
                // Because run is inline, this return leaves clearSelectedMarker itself. A marker
                // with no attached object is therefore dropped without hiding its info window.
                return
            }
            bean = getObject() as? MarkerBean
            bean?.run {
                if (dynamicActivity == 1) {
                    val bitmap = AppInitializer.pendingIcon
                    if (bitmap != null) {
                        setIcon(BitmapDescriptorFactory.fromView(createActivityIconView(bitmap)))
                    } else {
                        setIcon(BitmapDescriptorFactory.fromView(createBikeMarkerView(R.mipmap.bike_marker_icon)))
                    }
                } else if (isHalfPrice == 1) {
                    setIcon(BitmapDescriptorFactory.fromView(createIconView(R.mipmap.bike_half_normal_icon)))
                } else if (discount > 0) {
                    setIcon(BitmapDescriptorFactory.fromView(createDiscountView(discount.toDouble(), false)))
                } else if (isPrice0 == 1) {
                    setIcon(BitmapDescriptorFactory.fromView(createIconView(R.mipmap.bike_marker_0_price_icon)))
                } else {
                    // When no downloaded icon is available, the bundled bike icon is used.
                    // Otherwise AppInitializer.iconDrawable is shown in the fixed-size layout.
                    if (AppInitializer.isIconMissing()) {
                        setIcon(BitmapDescriptorFactory.fromView(createIconView(R.mipmap.bike_marker_icon)))
                    } else {
                        val bitmap = AppInitializer.iconDrawable
                        setIcon(BitmapDescriptorFactory.fromView(createFixedIconView(bitmap)))
                    }
                }
            }
            hideInfoWindow()
        }
        selectedMarker = null
    }


    /**
     * Builds and adds a marker using the same flag order as clearSelectedMarker, with isSelect
     * picking the touched or normal variant. A null bean gives null. The zero-price branch and the
     * downloaded-icon branch show the same image whether selected or not.
     */
    private fun createMarker(bean: MarkerBean?, isSelect: Boolean): Marker? {
        return bean?.run {
            val latLng = LatLng(latitude, longitude)
            if (dynamicActivity == 1) {
                if (isSelect) {
                    val bitmap = AppInitializer.pendingTouchIcon
                    if (bitmap != null) {
                        mapView.addSimpleViewMarker(latLng, createActivityIconView(bitmap), true)
                    } else {
                        mapView.addSimpleViewMarker(latLng, createBikeMarkerView(R.mipmap.bike_marker_select_icon), true)
                    }
                } else {
                    val bitmap = AppInitializer.pendingIcon
                    if (bitmap != null) {
                        mapView.addSimpleViewMarker(latLng, createActivityIconView(bitmap), true)
                    } else {
                        mapView.addSimpleViewMarker(latLng, createBikeMarkerView(R.mipmap.bike_marker_icon), true)
                    }
                }
            } else if (isHalfPrice == 1) {
                mapView.addSimpleViewMarker(latLng, createIconView(if (isSelect) R.mipmap.bike_half_select_icon else R.mipmap.bike_half_normal_icon), true)
            } else if (discount > 0) {
                mapView.addSimpleViewMarker(latLng, createDiscountView(discount.toDouble(), isSelect), true)
            } else if (isPrice0 == 1) {
                mapView.addSimpleViewMarker(latLng, createIconView(R.mipmap.bike_marker_0_price_icon), true)
            } else {
                if (AppInitializer.isIconMissing()) {
                    mapView.addSimpleViewMarker(latLng, createIconView(if (isSelect) R.mipmap.bike_marker_select_icon else R.mipmap.bike_marker_icon), true)
                } else {
                    val bitmap = AppInitializer.iconDrawable
                    mapView.addSimpleViewMarker(latLng, createFixedIconView(bitmap), true)
                }
            }
        }
    }


    /**
     * Selected-style counterpart of clearSelectedMarker, using pendingTouchIcon and
     * touchIconDrawable. A marker without a MarkerBean object is left unchanged, and the selection
     * field itself is not touched.
     */
    private fun refreshSelectedIcon(marker: Marker?) {
        var bean: MarkerBean?
        marker?.run {
            if (getObject() != null) {
                bean = getObject() as? MarkerBean
                bean?.run {
                    if (dynamicActivity == 1) {
                        val bitmap = AppInitializer.pendingTouchIcon
                        if (bitmap != null) {
                            setIcon(BitmapDescriptorFactory.fromView(createActivityIconView(bitmap)))
                        } else {
                            setIcon(BitmapDescriptorFactory.fromView(createBikeMarkerView(R.mipmap.bike_marker_select_icon)))
                        }
                    } else if (isHalfPrice == 1) {
                        setIcon(BitmapDescriptorFactory.fromView(createIconView(R.mipmap.bike_half_select_icon)))
                    } else if (discount > 0) {
                        setIcon(BitmapDescriptorFactory.fromView(createDiscountView(discount.toDouble(), true)))
                    } else if (isPrice0 == 1) {
                        setIcon(BitmapDescriptorFactory.fromView(createIconView(R.mipmap.bike_marker_0_price_icon)))
                    } else {
                        if (AppInitializer.isIconMissing()) {
                            setIcon(BitmapDescriptorFactory.fromView(createIconView(R.mipmap.bike_marker_select_icon)))
                        } else {
                            val bitmap = AppInitializer.touchIconDrawable
                            setIcon(BitmapDescriptorFactory.fromView(createFixedIconView(bitmap)))
                        }
                    }
                }
            }
        }
    }

    /**
     * Each builder inflates a fresh view with no parent. That view is then rendered into a bitmap
     * by BitmapDescriptorFactory.fromView or by addSimpleViewMarker, so it is never attached to
     * the window.
     */
    private fun createBikeMarkerView(icon: Int): View {
        val markerView = LayoutInflater.from(activity).inflate(R.layout.bike_marker_normal, null)
        (markerView.findViewById<View>(R.id.markerIconBackground) as ImageView).setImageResource(icon)
        return markerView
    }

    private fun createActivityIconView(imageDrawable: Drawable): View {
        val markerView = LayoutInflater.from(activity).inflate(R.layout.bike_marker_normal, null)
        (markerView.findViewById<View>(R.id.markerIconBackground) as ImageView).setImageDrawable(imageDrawable)
        return markerView
    }

    private fun createIconView(icon: Int): View {
        val markerView = LayoutInflater.from(activity).inflate(R.layout.marker_normal_icon, null)
        (markerView.findViewById<View>(R.id.markerIconBackground) as ImageView).setImageResource(icon)
        return markerView
    }

    private fun createFixedIconView(imageDrawable: Drawable): View {
        val markerView = LayoutInflater.from(activity).inflate(R.layout.marker_normal_icon_fixed, null)
        (markerView.findViewById<View>(R.id.markerIconFixedBackground) as ImageView).setImageDrawable(imageDrawable)
        return markerView
    }

    /**
     * The label is discount times 10, truncated to an integer. For example, 0.75 becomes 7.5 and
     * is shown as 7. The selected state uses a different background and larger text, 17 sp and 15
     * sp instead of 15 sp and 13 sp.
     */
    private fun createDiscountView(discount: Double, isSelect: Boolean): View {
        val markerView = LayoutInflater.from(activity).inflate(R.layout.marker_discount_icon, null)
        val discountTextView = markerView.findViewById<View>(R.id.discountTextView) as TextView
        val discountUnitTextView = markerView.findViewById<View>(R.id.discountUnitTextView) as TextView
        val imageView = markerView.findViewById<View>(R.id.markerIconBackground) as ImageView
        discountTextView.text = "" + (discount * 10).toInt()
        if (isSelect) {
            imageView.setImageResource(R.mipmap.bike_marker_discount_select)
            discountTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            discountUnitTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        } else {
            imageView.setImageResource(R.mipmap.bike_marker_discount_normal)
            discountTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            discountUnitTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
        return markerView
    }

    /**
     * A new view is built on every call, filled from walkMinutes and walkMeters as set by the most
     * recent onWalkRouteResult. The marker argument is not used.
     */
    override fun getInfoWindow(marker: Marker?): View {
        val infoWindow = LayoutInflater.from(activity).inflate(R.layout.main_wininfo, null)
        val walkTimeTextView = infoWindow.findViewById<View>(R.id.walkTimeTextView) as TextView
        val walkDistanceTextView = infoWindow.findViewById<View>(R.id.walkDistanceTextView) as TextView
        // Integer division of short routes gives 0 minutes. For example, a 45-second walk gives 45
        // / 60 = 0, which is displayed as 1 minute.
        walkTimeTextView.text = "" + (if (walkMinutes == 0L) 1L else walkMinutes) + "分钟"

        walkDistanceTextView.text = walkMeters.toString() + "米"
        return infoWindow
    }

    override fun onLocationChanged(location: LocationConfig?) {
        location?.run {
            handleLocation(this)
        }
    }

    /**
     * Every fix with a position moves the location marker. Only the first one adds a global-layout
     * listener, so the camera is placed after the map view has been measured.
     */
    fun handleLocation(location: LocationConfig) {
        if (location.latLng == null) return
        val latLng = location.latLng
        mapView.showLocationMarker(latLng)
        if (firstLayout) {
            firstLayout = false
            // Follow mode stays off until the layout callback has moved the camera.
            cameraFollow = false

            mapView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // The listener removes itself first, so the placement runs once even
                            // though layout passes repeat.
                            mapView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            LogUtils.d("定位移动===", "执行了1次吗？")
                            // Scroll gestures are disabled around moveCamera so a touch cannot
                            // interleave with the jump.
                            mapView.setScrollGesturesEnabled(false)
                            mapView.map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                            cameraFollow = true
                            mapView.setScrollGesturesEnabled(true)
                            locationListener?.onLocationConfig(location)
                            // Seeding all three points gives onMapStable a base for its first
                            // distance comparison.
                            centerLatLng = latLng
                            targetLatLng = latLng
                            selectedLatLng = centerLatLng
                        }
                    } catch (t: Throwable) {
                        (t as java.lang.Throwable).printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * The zoom is truncated to an integer to pick a tier. For example, zoom 13.7 becomes 13, which
     * gives searchRadius 1600 m and thresholdDistance 80 m. Zoom 15 or higher gives 1000 m and 50
     * m.
     */
    private fun updateZoomThresholds() {
        val zoom = mapView.map.cameraPosition.zoom.toInt()
        if (zoom >= 15) {
            searchRadius = 1000
            thresholdDistance = 50
        } else if (zoom >= 12) {
            searchRadius = 1600
            thresholdDistance = 80
        } else {
            searchRadius = 3000
            thresholdDistance = 150
        }
    }

    /**
     * Removes the temp marker and any route, recentring the camera when a route existed, then
     * re-enables clicks and follow mode.
     */
    fun clearFences() {
        operationId = 0
        pendingMarker?.destroy()
        cameraFollow = true
        clickEnabled = true
        clearRouteAndRecenter()
        pendingMarker = null
    }

    /**
     * The bump and the removal happen under the same lock as the background fill, so a fill that
     * is in progress stops at its next bean.
     */
    fun clearMarkers() {
        synchronized(markerLock) {
            markerGeneration++
            mapView.removeMarkers(markers)
            markers?.clear()
        }
    }

    /**
     * Every camera change is forwarded to the base class with the current operationId.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        updateOperateVisibility(cameraPosition, operationId)
        updateAreaVisibility(cameraPosition, operationId)
    }

    /**
     * In marker mode, the previous selection is reverted before the new marker is stored, then any
     * route is cleared and the listener is told. In point mode, a walking route is requested from
     * centerLatLng to the bean, but only when both are non-null.
     */
    override fun onMarkerClick(marker: Marker?) {
        if (clickEnabled.not()) return
        // Saved so that the recentre callback can return to this zoom after a route is cleared.
        zoomLevel = mapView.map.cameraPosition.zoom
        if (markerMode) {
            clearSelectedMarker()
            selectedMarker = marker
            clearRouteAndRecenter()
            markerClickListener?.onMarkerClick(marker)
            LiveDataBus.get().with("setPButton").value = true
        } else {
            LiveDataBus.get()
                .with("onMarkerClick")
            .value = marker
            val bean: MarkerBean? = marker?.getObject() as? MarkerBean
            LiveDataBus.get().with("setPButton").value = true
            val center = centerLatLng
            if (center != null && bean != null) {
                // Kept so that onWalkRouteResult can send it with the page data.
                title = bean.title
                searchWalkRoute(
                        LatLonPoint(center.latitude, center.longitude),
                        LatLonPoint(bean.latitude, bean.longitude))
            }
        }
    }

    /**
     * Any map tap clears a route first. In marker mode the selection is then dropped and the
     * cancel listener is called. In point mode bus events clear the point marker and dismiss the
     * page.
     */
    override fun onMapClick(point: LatLng?) {
        if (clickEnabled.not()) return
        clearRouteAndRecenter()
        if (markerMode) {
            clearSelectedMarker()
            mapCancelListener?.onMapCancel(null)
        } else {
            LiveDataBus.get().with("clearSelectPointMarker").value = true
            LiveDataBus.get().with("dismissPage").value = true
            LiveDataBus.get().with("setPButton").value = false
        }
    }
    /**
     * Runs after clearRouteAndRecenter pans to targetLatLng. On finish it zooms to the saved level
     * over 300 ms. If the pan or zoom is cancelled, or the zoom finishes, follow mode and
     * selectedLatLng are restored, but the two zoom callbacks only do this when no new route has
     * been drawn in the meantime.
     */
    private val callback = object : AMap.CancelableCallback {
        override fun onCancel() {
            //聚焦被取消
            cameraFollow = true
            selectedLatLng = targetLatLng
        }

        override fun onFinish() {
            if (zoomLevel == 0f) {
                // No marker click recorded a zoom, so 18 is used instead.
                zoomLevel = 18f
            }
            //聚焦完成再缩放
            mapView.map.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel), 300, object : AMap.CancelableCallback {
                override fun onCancel() {
                    //缩放被取消
                    routeOverlay?.run {
                    } ?: let {
                        // When the zoom is interrupted, the camera jumps straight to the target so
                        // the map is not left partway.
                        mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(targetLatLng))
                        cameraFollow = true
                        selectedLatLng = targetLatLng
                    }
                }
                override fun onFinish() {
                    routeOverlay?.run {
                    } ?: let {
                        cameraFollow = true
                        selectedLatLng = targetLatLng
                    }
                }
            })
        }
    }

    /**
     * Does nothing without a route. The pan takes 1 ms, and the zoom restore then follows in
     * callback.
     */
    fun clearRouteAndRecenter() {
        routeOverlay?.run {
            clear()
            routeOverlay = null
            mapView.map.animateCamera(CameraUpdateFactory.changeLatLng(targetLatLng), 1, callback)
        }
    }

    /**
     * Removes the overlay without moving the camera or changing cameraFollow.
     */
    fun cancelRoute() {
        routeOverlay?.run {
            clear()
            routeOverlay = null
        }
    }

    /**
     * With a route, the camera fits it using the padded offsets. Otherwise it pans back to
     * targetLatLng and resets the return-area base.
     */
    fun recenterCamera() {
        routeOverlay?.run {
            zoomToRoute(offsetX + 20, offsetY + 20, null)
        } ?: let {
            mapView.map.animateCamera(CameraUpdateFactory.changeLatLng(targetLatLng))
            selectedLatLng = targetLatLng
        }
    }

    /**
     * Returns without any action when the location marker has not been shown yet.
     */
    fun moveToMyLocation() {
        if (mapView.locationMarker == null) {
            return
        }
        val myLatLng = mapView.locationMarker.position
        val centerLatLng = mapView.centerLocationConfig.latLng
        updateZoomThresholds()
        LocationConfig().setLatLng(myLatLng)
        val distance = AMapUtils.calculateLineDistance(centerLatLng, myLatLng)
        // True when the map centre is within thresholdDistance of the user. For example, at zoom
        // 16 the threshold is 50 m: a centre 30 m away gives true and the searches run after the
        // pan, while one 200 m away gives false and the pan triggers no search here.
        val moveOverThreshold = thresholdDistance > distance
        if (markerMode) {
            clearMarkers()
        } else {
            LiveDataBus.get().with("clearPointMarker").value = true
        }
        // The centre from before the pan becomes the bike-search base.
        this.centerLatLng = centerLatLng
        // When the centre already equals the user position, no pan would happen, so the bike
        // search is requested directly.
        if (myLatLng.longitude == centerLatLng.longitude && myLatLng.latitude == centerLatLng.latitude) {
            searchCallback?.onSearchBike(myLatLng)
        } else {
            // The same searches run whether the pan finishes or is cancelled.
            mapView.map.animateCamera(CameraUpdateFactory.changeLatLng(myLatLng), 300, object : AMap.CancelableCallback {
                override fun onCancel() {
                    //聚焦被取消
                    if (moveOverThreshold) {
                        searchCallback?.onSearchBike(myLatLng)
                        if (markerMode) {
                            searchCallback?.onSearchReturnArea(myLatLng)
                        }
                    }
                }

                override fun onFinish() {
                    if (moveOverThreshold) {
                        searchCallback?.onSearchBike(myLatLng)
                        if (markerMode) {
                            searchCallback?.onSearchReturnArea(myLatLng)
                        }
                    }
                }
            })
        }
    }

    /**
     * Replaces any existing overlay, turns follow mode off so onMapStable stops retargeting, then
     * draws the route and fits it to the screen.
     */
    override fun onWalkRouteResult(success: Boolean, errorCode: Int, result: WalkPath?, startPos: LatLonPoint?, endPos: LatLonPoint?) {
        cancelRoute()
        cameraFollow = false
        routeOverlay = WalkRouteOverlay(mapView.context, mapView.map, result, startPos, endPos, R.mipmap.zuobiao_icon, R.mipmap.map_alpha)
        routeOverlay?.clear()
        routeOverlay?.drawRoute()
        routeOverlay?.zoomToRoute(offsetX + 20, offsetY + 20, null)
        // The duration is integer-divided into minutes. For example, 610 s gives 10.
        walkMinutes = result?.duration?.div(60) ?: 0
        walkMeters = result?.distance!!.toLong()
        // In marker mode the info window is shown on the selected marker and the route listener
        // receives that marker. In point mode the saved title and the distance go to the page.
        if (markerMode) {
            selectedMarker?.showInfoWindow()
            routeListener?.onSearchRouteResult(true, errorCode, selectedMarker)
        } else {
            LiveDataBus.get().with("showPage").value = AreaPageData(title, walkMeters)
        }
    }

    override fun onRideRouteResult(success: Boolean, errorCode: Int, ridePath: RidePath?, startPos: LatLonPoint?, endPos: LatLonPoint?) {}
    override fun onInfoWindowClick(marker: Marker?) {}

    /**
     * Detaches the stable callback only on low-performance devices. registerMapStable is its
     * mirror and attaches only on other devices.
     */
    fun unregisterMapStable() {
        if (ResourceUtils.isLowPerformance()) {
            mapView.setMapStableCallback(null)
        }
    }

    fun registerMapStable() {
        if (ResourceUtils.isLowPerformance().not()) {
            mapView.setMapStableCallback(this)
        }
    }

    /**
     * Calls arriving within 500 ms of the last accepted one are ignored. The real check waits 100
     * ms and aborts unless the camera is idle and a location is known.
     */
    override fun onMapStable() {
        // 500ms 内的重复回调忽略
        if (System.currentTimeMillis() - lastStableTime < 500) {

            return
        }
        lastStableTime = System.currentTimeMillis()
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!mapView.isCameraIdle || AppState.locationConfig == null) {
                    return
                }
                updateZoomThresholds()
                val curLocationConfig = mapView.centerLocationConfig
                val centerLatLng = curLocationConfig.latLng

                // Follow branch: the new centre is compared with centerLatLng. For example, at
                // threshold 50 m, a 70 m move makes it the new base, clears the markers and forces
                // a search. A 20 m move gives an unforced search and keeps the base, so small
                // moves add up.
                if (cameraFollow && pendingMarker == null) {
                    targetLatLng = curLocationConfig.latLng
                    val circleOverThreshold = AMapUtils.calculateLineDistance(this@MainMapPresenter.centerLatLng, targetLatLng) >= thresholdDistance
                    if (circleOverThreshold) {
                        this@MainMapPresenter.centerLatLng = centerLatLng
                        clearMarkers()
                        searchCallback?.onSearchBike(centerLatLng)
                    } else {
                        searchCallback?.onSearchBike(centerLatLng, false)
                    }
                    return
                }
                // Return-area branch: the new centre is compared with selectedLatLng against
                // searchRadius. For example, at zoom 12 a move of 1600 m or more forces a refresh
                // and resets the base.
                val areaOverThreshold = AMapUtils.calculateLineDistance(selectedLatLng, centerLatLng) >= searchRadius
                if (areaOverThreshold) {
                    selectedLatLng = centerLatLng
                    searchCallback?.onSearchReturnArea(centerLatLng)
                } else {
                    searchCallback?.onSearchReturnArea(centerLatLng, false)
                }
            }
        }, 100)
    }

    /**
     * The shared location config is updated, or created, before the camera moves. This keeps code
     * that reads AppState.curLocationConfig in step with the map.
     */
    fun moveCameraToLatLng(latLng: LatLng) {
        AppState.curLocationConfig?.run {
            setLatLng(latLng)
        } ?: let {
            AppState.curLocationConfig = LocationConfig().apply {
                setLatLng(latLng)
            }
        }
        mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
    }

    /**
     * Results come back through the route callback registered in init.
     */
    fun searchWalkRoute(startPoint: LatLonPoint, endPoint: LatLonPoint) {
        mapView.searchRoute(3, startPoint, endPoint, true)
    }

    /**
     * Returns without searching when the marker has no position. The final flag is false here,
     * while searchWalkRoute passes true.
     */
    fun searchRouteToMarker(startPoint: LatLonPoint, marker: Marker) {
        if (marker.getPosition() == null) return
        mapView.searchRoute(3, startPoint, LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude), false)
    }

    /**
     * Cleanup order: markers are cleared, queued stable checks are dropped, and then every map
     * callback is detached.
     */
    override fun destroy2() {
        super.destroy2()
        clearMarkers()
        handler.removeCallbacksAndMessages(null)
        mapView?.setMapStableCallback(null)
        mapView?.setOnSearchRouteResultCallback(null)
        mapView?.setOnMarkerClickListener(null)
        mapView?.setOnMapClickListener(null)
        mapView?.setInfoWindowCallback(null)
        mapView?.setOnCameraChangeCallback(null)
    }

    /**
     * Location fixes reach onLocationChanged only while resumed. The listener is registered under
     * the tag so that pause can remove the same entry.
     */
    override fun pause() {
        super.pause()
        App.getInstance().removeLocationListener(tag)
    }

    override fun resume() {
        super.resume()
        App.getInstance().addLocationListener(tag, this)
    }

    /**
     * Replaces the displayed bike markers with one per bean. An empty result only clears them.
     * Markers are created on a pool thread, one bean at a time under markerLock.
     */
    fun removeAreaPolylines(result: List<MarkerBean>) {
        if (markers == null) {
            markers = ArrayList()
        } else {
            clearMarkers()
        }
        if (result.isEmpty()) return
        // The value is captured after clearMarkers has bumped it, so only a later clear can stop
        // this fill.
        val generation = synchronized(markerLock) { markerGeneration }
        val runnable = Runnable {
            for (bean in result) {
                synchronized(markerLock) {
                    if (generation != markerGeneration) return@Runnable
                    val marker = createMarker(bean, false)
                    marker?.let {
                        it.setObject(bean)
                        markers?.add(it)
                        MapUtil.startScaleAnimation(it)
                    }
                }
            }
        }
        BackgroundTasks.getThreadPool().execute(runnable)
    }

    /**
     * Pins a selected-style marker for the bean after clearing any earlier one. Clicks and follow
     * mode stay locked until clearFences runs.
     */
    fun showTempMarker(markerBean: MarkerBean) {
        clearFences()
        operationId = markerBean.operationId
        pendingMarker = createMarker(markerBean, true)
        pendingMarker?.setObject(markerBean)
        val marker = pendingMarker
        selectedMarker = marker
        cameraFollow = false
        clickEnabled = false
        markerSelectListener?.onMarkerSelected(marker!!)
    }

    /**
     * Applies the selected icon to whichever marker is currently selected, including a pinned temp
     * marker.
     */
    fun refreshSelectedMarkerIcon() {
        refreshSelectedIcon(selectedMarker)
    }
}
