/*
 * Watches the map for the camera settling and reports the new map center to `callback`, but only
 * once the center has moved at least 500 m from the last reported point. Stable events are
 * debounced to one per 500 ms and then checked 100 ms later on `handler`. That check needs the
 * camera to still be idle and `AppState` to hold a location. `targetLatLng` starts at the device
 * location and moves to each reported center, so distance is measured from the last report rather
 * than the last event. `destroy2` drops pending posts and nulls `handler`, so later stable events
 * post nothing.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import android.app.Activity
import android.os.Handler
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.map.AreaOverlayManager2
import com.dalribex.mebikeapp.map.GDMapView
import com.dalribex.mebikeapp.map.LocationConfig
import com.dalribex.mebikeapp.map.MapClickListener
import com.dalribex.mebikeapp.map.MapStableListener

class BackAddressMapController(mapView: GDMapView, mContext: Activity) : AreaOverlayManager2(mapView, mContext), MapClickListener, MapStableListener {

    var callback: LocationChangeListener? = null
    /**
     * Time of the last stable event that was let through; 0 lets the first event pass.
     */
    private var lastStableTime: Long = 0
    // 地图中心移动超过该距离(米)才回调
    private val distanceThreshold = 500

    interface LocationChangeListener {
        fun onLocationChanged(locationConfig: LocationConfig)
    }

    /**
     * Reference point for the distance check; null when `AppState` had no location at
     * construction.
     */
    var targetLatLng: LatLng?
    private var handler: Handler? = null

    init {
        mapView.setMapStableCallback(this)
        mapView.setOnMapClickListener(this)
        handler = Handler()
        targetLatLng = AppState.locationConfig?.latLng
    }

    override fun destroy2() {
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
        handler = null
        mapView.onDestroy()
    }

    fun clearFences() {
        mapView.showLocationMarker(AppState.locationConfig?.latLng)
    }


    override fun onMapClick(latLng: LatLng?) {}

    override fun onMapStable() {
        // Debounce example: events at 1000 ms and 1300 ms, and only the first schedules a check;
        // an event at 1600 ms passes again.
        if (System.currentTimeMillis() - lastStableTime < 500) {
            return
        }
        lastStableTime = System.currentTimeMillis()
        handler?.postDelayed(object : Runnable {
            override fun run() {

                // The camera may have started moving again during the 100 ms delay, so a stale
                // stable event reports nothing.
                if (!mapView.isCameraIdle) {
                    return
                }

                if (AppState.locationConfig == null) {
                    return
                }
                val curLocationConfig = mapView.centerLocationConfig
                val centerLatLng = curLocationConfig.latLng
                // Example: a center 300 m from `targetLatLng` reports nothing and keeps the old
                // target; at 600 m the listener fires and the target becomes that center.
                if (distanceThreshold <= AMapUtils.calculateLineDistance(targetLatLng, centerLatLng)) {
                    targetLatLng = centerLatLng
                    callback?.onLocationChanged(curLocationConfig)
                }
            }
        }, 100)
    }


    fun moveCameraToLocation() {
        val map = mapView.map
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.changeLatLng(AppState.locationConfig?.latLng))
        }
    }

    fun zoomToBounds(distanceX: Int, distanceY: Int) {
        val builder = LatLngBounds.builder()
        // The bounds contain a single point, so the padding alone decides where it lands: right
        // padding `distanceX`, bottom padding `distanceY`.
        builder.include(AppState.locationConfig?.latLng)
        val map = mapView.map
        map?.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 0, distanceX, 0, distanceY))
    }

}
