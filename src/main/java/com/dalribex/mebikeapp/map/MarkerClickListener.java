/*
 * Callback receiving the map marker that the user has clicked.
 */
package com.dalribex.mebikeapp.map;

import com.amap.api.maps.model.Marker;

public interface MarkerClickListener {
        void onMarkerClick(Marker marker);
  }
