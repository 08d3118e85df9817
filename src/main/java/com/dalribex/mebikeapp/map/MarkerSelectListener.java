/*
 * Callback receiving the marker that has just become selected.
 */
package com.dalribex.mebikeapp.map;

import com.amap.api.maps.model.Marker;

public interface MarkerSelectListener {

    void onMarkerSelected(Marker selectMarker);
}
