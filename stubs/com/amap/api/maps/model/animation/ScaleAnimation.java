package com.amap.api.maps.model.animation;

/**
 * Stand-in for the AMap SDK's marker ScaleAnimation (map renderer, not rebuilt here).
 */
public class ScaleAnimation extends Animation {

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
