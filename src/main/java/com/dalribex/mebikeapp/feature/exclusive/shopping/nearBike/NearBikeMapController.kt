/*
 * Drives the AMap map on the near-bike screen. It keeps the bike markers keyed by bikeId, tracks
 * one selected marker, and draws a ride route from lastLocation to that marker. When the camera
 * settles, onMapStable debounces the event, compares the new center with the cached one and tells
 * the refresh listener whether the move went past a zoom-based radius. markerLocked and
 * updateEnabled are shared flags that gate clicks and refreshes, and selection, restoreCamera and
 * zoomToBounds set or clear them. Route results come back in onRideRouteResult, which stores the
 * time and distance that getInfoWindow later shows.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.WalkPath
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.map.AreaOverlayManager2
import com.dalribex.mebikeapp.map.GDMapView
import com.dalribex.mebikeapp.map.InfoWindowAdapter
import com.dalribex.mebikeapp.map.LocationConfig
import com.dalribex.mebikeapp.map.LocationConfigListener
import com.dalribex.mebikeapp.map.MapClickListener
import com.dalribex.mebikeapp.map.MapStableListener
import com.dalribex.mebikeapp.map.MapUtil
import com.dalribex.mebikeapp.map.MarkerClickListener
import com.dalribex.mebikeapp.map.MarkerSelectListener
import com.dalribex.mebikeapp.map.RouteSearchListener
import com.dalribex.mebikeapp.map.miinterface.RouteOverlay
import com.dalribex.mebikeapp.map.miinterface.SearchRouteResultListener
import com.dalribex.mebikeapp.util.ResourceUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * When intentType is 0 or less, only the stability callback is registered, so marker clicks, map
 * clicks, info windows and route results never reach this controller.
 */
class NearBikeMapController(mapView: GDMapView, mContext: Activity, private val intentType: Int) : AreaOverlayManager2(mapView, mContext), MarkerClickListener, MapClickListener, InfoWindowAdapter, RouteSearchListener, MapStableListener {
    /**
     * Holds the map center at which markers were last reloaded; while it is null, the next
     * accepted onMapStable always reloads.
     */
    private var cachedLatLng: LatLng? = null
    private var refreshListener: RefreshMapMoveListener? = null
    private var centerListener: LocationConfigListener? = null
    /**
     * Whole minutes taken from the last ride path; a value of 0 is shown as 1 minute in the info
     * window.
     */
    private var walkTime: Long = 0
    private var walkDistance: Double = 0.0
    private var searchRouteListener: SearchRouteResultListener? = null
    private var markerClickListener: MarkerClickListener? = null
    private var mapCancelListener: MarkerSelectListener? = null
    private var routeStartColor: Int = 0
    private var routeEndColor: Int = 0
    private var routeOverlay: RouteOverlay? = null
    private var selectedMarker: Marker? = null
    /**
     * Set by selectBikeMarker and cleared by resetSelection; while it is true, map and marker
     * clicks are ignored and onMapStable does not refresh.
     */
    private var markerLocked: Boolean = false
    /**
     * Filled on a background thread by addBikeMarkers and read on the UI side, and it is also the
     * lock object that addBikeMarkers and clearBikeMarkers synchronize on.
     */
    private var bikeMarkers: MutableMap<Int, Marker> = ConcurrentHashMap()
    /**
     * Measured in metres, to match calculateLineDistance; the starting 500 only lasts until the
     * first updateSearchRadius call.
     */
    private var searchRadius = 500  // 根据缩放级别动态调整

    /**
     * Start point for route searches and camera target for restoreCamera and zoomToBounds;
     * clearFences and every accepted onMapStable set it.
     */
    private var lastLocation: LatLng? = null
    /**
     * setMarkerSelectable can clear it; resetSelection, the restoreCamera callbacks and
     * zoomToBounds set it back to true.
     */
    private var updateEnabled = true  // 控制地图更新是否被临时禁用

    /**
     * The no-argument Handler binds to the looper of the thread that builds this controller, so
     * the delayed work in onMapStable runs there.
     */
    private val handler = Handler()
    private var lastStableTime: Long = 0

    init {
        mapView.setMapStableCallback(this)
        if (intentType > 0) {
            mapView.setOnMarkerClickListener(this)
            mapView.setOnMapClickListener(this)
            mapView.setInfoWindowCallback(this)
            mapView.setOnSearchRouteResultCallback(this)
        }
    }

    /**
     * The zoom is truncated before the thresholds are compared, e.g. zoom 14.7 becomes 14 and
     * gives a radius of 80.
     */
    private fun updateSearchRadius() {
        val zoom = mapView.map.cameraPosition.zoom.toInt()  // 获取 Int 类型的缩放级别
        searchRadius = when {
            zoom >= 15 -> 50  // 缩放级别大于等于 15 时搜索半径为 50
            zoom >= 12 -> 80  // 缩放级别大于等于 12 时搜索半径为 80
            else -> 150       // 缩放级别小于 12 时搜索半径为 150
        }
    }

    // 定义回调接口，用于通知地图移动
    interface RefreshMapMoveListener {
        fun onMapMoved(locationConfig: LocationConfig, isOutOfRange: Boolean)
    }

    /**
     * Shows the location marker at the position stored in AppState and makes that position
     * lastLocation, the route start.
     */
    fun clearFences() {
        mapView.showLocationMarker(AppState.locationConfig?.latLng)
        lastLocation = AppState.locationConfig?.latLng
    }

    //重置选中Marker
    fun resetSelection() {
        // Unlocks clicks and re-enables refreshes before the selected marker is dealt with.
        markerLocked = false
        updateEnabled = true

        selectedMarker?.let {
            mapCancelListener?.onMarkerSelected(it)
            it.hideInfoWindow()
            // A selected bike marker only gets its normal icon back, while the extra marker added
            // by selectBikeMarker is destroyed.
            if (bikeMarkers.containsValue(it)) {
                it.setIcon(MapUtil.bitmapFromResource(R.mipmap.bike_marker_icon))
            } else {
                it.destroy()
            }
        }
    }

    /**
     * Ignored while locked; otherwise it notifies the cancel listener, removes any drawn route and
     * resets the icon, but selectedMarker keeps its reference.
     */
    override fun onMapClick(latLng: LatLng?) {
        if (markerLocked) return
        selectedMarker?.let {
            mapCancelListener?.onMarkerSelected(it)
            restoreCamera()
            it.setIcon(MapUtil.bitmapFromResource(R.mipmap.bike_marker_icon))
            it.hideInfoWindow()
        }
    }

    override fun onMapStable() {
        //防抖动
        if (System.currentTimeMillis() - lastStableTime < 500){
            return
        }
        lastStableTime = System.currentTimeMillis()
        //动态获取搜索半径
        handler.postDelayed({
            if (isUpdateEnabled() && !isMarkerLocked() && mapView.isCameraIdle() ) {
                // Without a stored location the whole refresh is skipped.
                AppState.locationConfig ?: return@postDelayed
                updateSearchRadius()
                // 获取地图中心的经纬度
                val curLocationConfig = mapView.getCenterLocationConfig()
                val mapCenterLatLng = curLocationConfig.latLng
                val centerLocationConfig = mapView.getCenterLocationConfig()
                // lastLocation follows the map center on every accepted event, whether or not
                // markers get reloaded.
                lastLocation = centerLocationConfig.latLng
                // 检查距离是否超过搜索半径
                val distance = AMapUtils.calculateLineDistance(cachedLatLng, lastLocation)
                // 如果距离超出搜索半径，或者 cachedLatLng 为空，执行刷新操作
                if ((searchRadius <= distance) || cachedLatLng == null) {
                    cachedLatLng = mapCenterLatLng  // 更新 cachedLatLng 为地图中心位置
                    // Markers are cleared only when a listener exists to reload them, and the
                    // listener gets true so it knows to fetch new bikes.
                    if (refreshListener != null) {
                        clearBikeMarkers()
                        refreshListener?.onMapMoved(centerLocationConfig, true)
                    }
                } else {
                    // false tells the listener the center moved but stayed inside the radius.
                    refreshListener?.onMapMoved(centerLocationConfig, false)
                }
            }
        }, 100)
    }

    override fun onMarkerClick(marker: Marker?) {
        if (markerLocked) return
        selectMarker(marker)
    }

    // 清除所有单车标记
    fun clearBikeMarkers() {
        // addBikeMarkers already holds this lock when it calls this method; the reentrant monitor
        // stops a clear from interleaving with a rebuild.
        synchronized(bikeMarkers) {
            bikeMarkers?.let {
                for ((_, marker) in it) {
                    marker.destroy()
                }
                bikeMarkers?.clear()  // 清空 Map
            }
        }
    }

    /**
     * Acts only when a route overlay exists: it clears the overlay, then animates back to
     * lastLocation over 1 ms.
     */
    fun restoreCamera() {
        routeOverlay?.let {
            it.clear()
            routeOverlay = null

            mapView.map.animateCamera(
                CameraUpdateFactory.changeLatLng(lastLocation),
                1,
                object : AMap.CancelableCallback {
                    override fun onFinish() {
                        // Refreshes are re-enabled only if no new route was drawn while the
                        // animation ran.
                        if (routeOverlay == null) {
                            updateEnabled = true
                        }
                    }

                    override fun onCancel() {
                        if (routeOverlay == null) {
                            // A cancelled animation still jumps the camera to lastLocation.
                            mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(lastLocation))
                            updateEnabled = true
                        }
                    }
                })
        }
    }

    fun isMarkerLocked(): Boolean {
        return markerLocked
    }

    fun isUpdateEnabled(): Boolean {
        return updateEnabled
    }

    fun setOnMapCancelListener(onMapCancelListener: MarkerSelectListener) {
        mapCancelListener = onMapCancelListener
    }

    fun setOnMarkerClickListener(onMarkerClickListener: MarkerClickListener) {
        markerClickListener = onMarkerClickListener
    }

    /**
     * Needs lastLocation to be set by clearFences or onMapStable before it is called, because of
     * the !! on it; ride results come back in onRideRouteResult.
     */
    fun searchRideRoute() {
        selectedMarker?.let {
            it.position?.let { endPosition ->
                it.setIcon(MapUtil.bitmapFromResource(R.mipmap.bike_marker_select_icon))
                mapView.searchRoute(
                    4,
                    LatLonPoint(lastLocation!!.latitude,
                    lastLocation!!.longitude),
                    LatLonPoint(endPosition.latitude, endPosition.longitude),
                    false
                )
            }
        }
    }

    fun setMarkerLocked(locked: Boolean) {
        markerLocked = locked
    }

    fun setRouteEndColor(color: Int) {
        routeEndColor = color
    }

    /**
     * Adds a separate top-most marker for the bean instead of reusing the bike marker, then locks
     * clicks and notifies the click listener. If addSimpleMarker returns null, selectedMarker
     * becomes null and the lock is not set.
     */
    fun selectBikeMarker(markerBean: MarkerBean) {
        //清除之前选中的marker
        selectedMarker?.let {
            // A previous extra marker is destroyed and its route cleared; a previous bike marker
            // is left untouched.
            if(!bikeMarkers.containsValue(it)) {
                it.destroy()
                restoreCamera()
            }
        }
        //添加新的marker
        val marker = mapView.addSimpleMarker(LatLng(markerBean.latitude, markerBean.longitude), R.mipmap.bike_marker_select_icon, true)
        selectedMarker = marker
        marker?.also {
            it.`object` = markerBean
            it.setToTop()
            markerLocked = true
            markerClickListener?.onMarkerClick(it)
        }
    }

    fun setMarkerSelectable(enabled: Boolean) {
        updateEnabled = enabled
    }

    /**
     * Only markers that carry an object are selected; the previous selection gets the normal icon
     * back before the listener is told.
     */
    fun selectMarker(marker: Marker?) {
        marker?.let {
            (it.`object` as MarkerBean?)?.let {
                selectedMarker?.let {
                    it.setIcon(MapUtil.bitmapFromResource(R.mipmap.bike_marker_icon))
                }
                selectedMarker = marker
                markerClickListener?.onMarkerClick(marker)
            }
        }
    }

    /**
     * Runs on a new thread and holds the map lock for the whole clear-and-rebuild, so
     * clearBikeMarkers on another thread waits for it to finish.
     */
    fun addBikeMarkers(markerList: ArrayList<MarkerBean>?) {
        object : Thread() {
            override fun run() {
                synchronized(bikeMarkers) {
                    clearBikeMarkers()
                    if (markerList != null) {
                        for (bikeMarker in markerList) {
                            if (bikeMarker == null) continue
                            // Only iconType 1 or 2 gets the bike icon; any other type passes 0 as
                            // the resource.
                            val iconRes = if (bikeMarker.iconType == 1 || bikeMarker.iconType == 2) {
                                R.mipmap.bike_marker_icon

                            } else {
                                0
                            }

                            mapView.addSimpleMarker(LatLng(bikeMarker.latitude, bikeMarker.longitude), iconRes, true)?.let {
                                it.`object` = bikeMarker
                                bikeMarkers?.put(bikeMarker.bikeId, it)
                            }
                            // Re-raises the selected marker after each add so new bike markers do
                            // not cover it.
                            selectedMarker?.setToTop()
                        }
                    }
                }
            }
        }.start()
    }

    /**
     * Linear scan over the entries; it returns the same marker a direct key lookup would.
     */
    fun getBikeMarker(bikeId: Int): Marker? {
        bikeMarkers?.let {
            for (marker in it) {
                if (marker.key == bikeId) {
                    return marker.value
                }
            }
        }
        return null
    }

    /**
     * Inflates a fresh view on every call and fills it from the last ride result; e.g. 1500 m is
     * formatted as 1.5 with the 千米 unit, and 800 m as 800 with 米.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val infoView = LayoutInflater.from(activity).inflate(R.layout.main_wininfo, null)
        val tvTime = infoView?.findViewById<TextView>(R.id.walkTimeTextView)
        val tvDistance = infoView?.findViewById<TextView>(R.id.walkDistanceTextView)
        val iconImage = infoView?.findViewById<ImageView>(R.id.iconImageView)
        iconImage?.setImageResource(R.mipmap.bicycle_infowindow_icon)
        tvTime?.setText("" + (if (walkTime == 0L) 1 else walkTime) + "分钟")
        if (walkDistance >= 1000) {
            tvDistance?.setText(ResourceUtils.formatNumber(walkDistance / 1000.0) + "千米")
        } else {
            tvDistance?.setText(ResourceUtils.formatNumber(walkDistance) + "米")
        }
        return infoView
    }

    override fun onRideRouteResult(success: Boolean, errorCode: Int, ridePath: RidePath?, startPoint: LatLonPoint?, endPoint: LatLonPoint?) {
        // Clears any previous route first, so a failed search leaves no old route drawn.
        restoreCamera()
        if (!success || ridePath == null) {
            searchRouteListener?.onSearchRouteResult(false, errorCode, selectedMarker)
            return
        }
        routeOverlay = RouteOverlay(activity, mapView.map, ridePath, startPoint, endPoint, BitmapDescriptorFactory.fromResource(R.mipmap.zuobiao_icon)).also {
            it.clear()
            it.addToMap()
            it.zoomToRoute(routeStartColor, routeEndColor, null)
            // Integer division of the duration in seconds, e.g. 150 s gives 2 minutes and 50 s
            // gives 0, which the info window shows as 1.
            walkTime = (ridePath?.duration as Long) / 60
            walkDistance = ridePath?.distance?.toDouble() ?: 0.0
            // The info window is shown only after walkTime and walkDistance are set, because
            // getInfoWindow reads them when it builds the view.
            selectedMarker?.showInfoWindow()
            searchRouteListener?.onSearchRouteResult(true, errorCode, selectedMarker)
        }
    }

    override fun onWalkRouteResult(success: Boolean, errorCode: Int, walkPath: WalkPath?, startPoint: LatLonPoint?, endPoint: LatLonPoint?) {
    }

    override fun onInfoWindowClick(marker: Marker?) {
    }

    fun setSearchRouteResultListener(mSearchRouteResultListener: SearchRouteResultListener) {
        searchRouteListener = mSearchRouteResultListener
    }

    /**
     * Bounds around the single point lastLocation, with top and bottom pixel padding, over 300 ms;
     * both outcomes re-enable refreshes, and finishing passes the new center to centerListener
     * when one is set.
     */
    fun zoomToBounds(top: Int, bottom: Int) {
        val latLngBounds = LatLngBounds.builder().include(lastLocation).build()
        mapView.map?.animateCamera(
            CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, 0, top, 0, bottom),
            300,
            object : AMap.CancelableCallback {
                override fun onCancel() {
                    updateEnabled = true
                }

                override fun onFinish() {
                    updateEnabled = true
                    val centerLocationConfig = mapView.getCenterLocationConfig()
                    centerListener?.let { it.onLocationConfig(centerLocationConfig) }
                }
            })
    }

    fun setRefreshMapMoveListener(mRefreshMapMoveListener: RefreshMapMoveListener) {
        refreshListener = mRefreshMapMoveListener
    }
}
