/*
 * Receives markers clicked on GDMapView; the view consumes each click.
 */
package com.velnono.common.map;

import com.amap.api.maps.model.Marker;

public interface MarkerClickCallback {
    void onMarkerClick(Marker marker);
}
