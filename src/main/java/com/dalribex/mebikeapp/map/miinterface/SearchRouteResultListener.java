package com.dalribex.mebikeapp.map.miinterface;

import com.amap.api.maps.model.Marker;

public interface SearchRouteResultListener {

    /**
     * Notified when the route search to the selected marker ends: whether it found a route, the
     * search's result code, and the marker.
     */
    void onSearchRouteResult(boolean type, int currentPositon, Marker currentMarker);

}
