package com.dalribex.mebikeapp.map.miinterface;

import com.amap.api.maps.model.Marker;

public interface SearchRouteResultListener {

    /**
     * Notified with the selected marker and its position.
     */
    void onMarkerSelected(boolean type, int currentPositon, Marker currentMarker);

}
