/*
 * Notified by GDMapView when its gesture listener reports the map as stable.
 */
package com.velnono.common.map;

public interface MapStableCallback {


    /**
     * 地图稳定
     */
    public void onMapStable();


}
