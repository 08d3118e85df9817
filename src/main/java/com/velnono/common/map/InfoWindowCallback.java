/*
 * Supplies the custom info-window view and handles info-window clicks for GDMapView markers.
 */
package com.velnono.common.map;

import android.view.View;

import com.amap.api.maps.model.Marker;

public interface InfoWindowCallback {

    View getInfoWindow(Marker marker);

    void onInfoWindowClick(Marker marker);
}
