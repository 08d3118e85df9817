package com.dalribex.mebikeapp.map;

import com.amap.api.maps.model.Marker;

/**
 * Reports that the selected marker was let go, for example by a tap on the empty map; the marker
 * is null when none was selected.
 */
public interface MapCancelListener {

    void onMapCancel(Marker marker);
}
