/*
 * Receives the coordinates of a map tap forwarded by GDMapView.
 */
package com.velnono.common.map;

import com.amap.api.maps.model.LatLng;

public interface MapClickCallback {
    void onMapClick(LatLng latLng);
}
