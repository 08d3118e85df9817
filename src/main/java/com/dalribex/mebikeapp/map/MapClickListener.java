/*
 * Callback receiving the latitude and longitude of a map tap.
 */
package com.dalribex.mebikeapp.map;

import com.amap.api.maps.model.LatLng;

public interface MapClickListener {

    void onMapClick(LatLng latLng);
}
