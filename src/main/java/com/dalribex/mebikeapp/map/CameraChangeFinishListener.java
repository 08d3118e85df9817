/*
 * Callback fired with the camera position once a camera move ends.
 */
package com.dalribex.mebikeapp.map;

import com.amap.api.maps.model.CameraPosition;

public interface CameraChangeFinishListener {
    void onCameraChangeFinish(CameraPosition cameraPosition);
}
