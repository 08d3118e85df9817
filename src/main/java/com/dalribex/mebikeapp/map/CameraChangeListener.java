/*
 * Callback receiving the map camera position while the camera changes.
 */
package com.dalribex.mebikeapp.map;

import com.amap.api.maps.model.CameraPosition;

public interface CameraChangeListener {

    void onCameraChange(CameraPosition mapCameraPosition);
}
