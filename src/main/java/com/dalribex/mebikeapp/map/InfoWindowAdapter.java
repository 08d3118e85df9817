/*
 * Supplies a custom info window view per marker and handles its clicks.
 */
package com.dalribex.mebikeapp.map;

import android.view.View;

import com.amap.api.maps.model.Marker;

public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    void onInfoWindowClick(Marker marker);
}
