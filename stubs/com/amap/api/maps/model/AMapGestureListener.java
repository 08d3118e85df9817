package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's gesture listener (map renderer, not rebuilt here). The stand-in map
 * calls onMapStable each time the camera has come to rest; the touch callbacks are never called.
 */
public interface AMapGestureListener {
    void onDoubleTap(float x, float y);

    void onSingleTap(float x, float y);

    void onFling(float velocityX, float velocityY);

    void onScroll(float distanceX, float distanceY);

    void onLongPress(float x, float y);

    void onDown(float x, float y);

    void onUp(float x, float y);

    void onMapStable();
}
