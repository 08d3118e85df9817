/*
 * Shows the map, reports where the camera comes to rest, and redraws markers for trace points. The
 * constructor starts sensor listening and registers this holder as the camera-finish callback.
 * After that, every finished camera move goes to the optional CameraChangeListener. showMarkers
 * keeps the markers it adds in a private list. Each later call removes those markers first, so
 * only the latest point set is shown.
 */
package com.belmera.runningman.map

import android.view.LayoutInflater
import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.velnono.base.util.CollectionUtils
import com.velnono.common.flow.MarkerAnimator
import com.velnono.common.map.GDMapView
import com.velnono.common.map.OnCameraChangeFinishListener
import com.velnono.common.session.SessionState
import com.belmera.runningman.R
import com.belmera.runningman.bean.TraceResult

/**
 * The constructor argument is also passed to MapViewHolder, so mapView and mapVIew refer to the
 * same view.
 */
class MarkerMapView(mapVIew: GDMapView) : MapViewHolder(mapVIew), OnCameraChangeFinishListener {

    var listener: CameraChangeListener? = null
    /**
     * Holds nullable entries because addMarker is reached through mapView?, which yields null when
     * there is no view.
     */
    private val markers = mutableListOf<Marker?>()

    init {
        mapView?.startSensorListening()
        // Registering here means the listener only needs to be set; nothing has to be registered
        // later.
        mapVIew.setOnCameraChangeFinishCallback(this)
    }

    private fun createMarkerView(): View {
        return LayoutInflater.from(mapView?.context).inflate(R.layout.layout_running_marker, null)
    }

    /**
     * Latitude and longitude are forwarded as nullable, so listeners get nulls when the camera
     * position or its target is missing.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (listener != null) {
            listener?.onLocationChanged(cameraPosition?.target?.latitude, cameraPosition?.target?.longitude)
        }
    }

    /**
     * Does nothing when SessionState.location is null; otherwise it pans the camera to that point
     * over 300 ms without changing zoom.
     */
    fun moveToCurrentLocation() {
        if (SessionState.location != null) {
            val curLatlng = LatLng(SessionState.location?.latitude!!, SessionState.location?.longitude!!)
            mapView?.map?.animateCamera(CameraUpdateFactory.newLatLng(curLatlng), 300, null)
        }
    }

    interface CameraChangeListener {
        fun onLocationChanged(latitude: Double?, longitude: Double?)
    }


    /**
     * A null or empty list just clears the map's markers. A point such as lat 0, lng 116.4 is
     * skipped, while lat 39.9, lng 116.4 gets an animated marker.
     */
    fun showMarkers(list: List<TraceResult.Point2>?) {
        // Old markers are removed and the list cleared before adding, so repeated calls do not
        // pile markers up.
        mapView?.removeMarkers(markers)
        markers.clear()

        if (!CollectionUtils.isEmpty(list)) {
            list!!.forEach { point ->
                // only points with positive coordinates get a marker
                if (point.lat > 0 && point.lng > 0) {
                    val latLng = LatLng(point.lat, point.lng)
                    val marker = mapView?.addMarker(latLng, createMarkerView(), false)
                    markers.add(marker)
                    MarkerAnimator.playScaleAnimation(marker)
                    // Attaching the point lets code that later holds this marker get back the
                    // TraceResult.Point2 it came from.
                    marker?.`object` = point
                }
            }
        }
    }


}
