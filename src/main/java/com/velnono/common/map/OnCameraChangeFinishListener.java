/*
 * Receives the final camera position when a GDMapView camera move ends.
 */
package com.velnono.common.map;

import com.amap.api.maps.model.CameraPosition;

public interface OnCameraChangeFinishListener {
    void onCameraChangeFinish(CameraPosition cameraPosition);
}
