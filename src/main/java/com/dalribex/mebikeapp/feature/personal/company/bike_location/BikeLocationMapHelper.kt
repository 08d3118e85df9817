/*
 * Draws on the bike location map: one bike marker built from an inflated layout that shows the GPS
 * time, plus the user's saved location from AppState. The activity calls showSavedLocation once at
 * creation and showMarker on each location result.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_location

import android.view.LayoutInflater
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.map.AreaOverlayManager
import com.dalribex.mebikeapp.map.GDMapView
import kotlinx.android.synthetic.main.marker_bike_location.view.*

class BikeLocationMapHelper(mapView: GDMapView) : AreaOverlayManager(mapView) {
    private var marker: Marker? = null

    fun showMarker(latitude: Double, longitude: Double, gpsTime: String?) {
        // Only one bike marker is kept, so the previous one is destroyed before its replacement is
        // added.
        if (marker != null) {
            marker?.destroy()
        }
        val markerView = LayoutInflater.from(mapView.context).inflate(R.layout.marker_bike_location, null)
        markerView?.run {
            // A null GPS time is shown as empty text.
            updateTimeTextView.text = gpsTime ?: ""
            val latlng = LatLng(latitude, longitude)
            marker = mapView.addSimpleViewMarker(latlng, markerView, false)
            // The camera animates to each new position so that the bike comes into view.
            val update = CameraUpdateFactory.newLatLng(latlng)
            mapView.map.animateCamera(update)
        }
    }

    fun showSavedLocation() {
        val location = AppState.locationConfig
        if (location != null && location.latLng != null) {
            mapView.showLocationMarker(AppState.locationConfig.latLng)
        }
    }

}
