/*
 * Receives each intermediate camera position while a GDMapView camera moves.
 */
package com.velnono.common.map;

import com.amap.api.maps.model.CameraPosition;

public interface OnCameraChangeListener {
    void onCameraChange(CameraPosition cameraPosition);
}
