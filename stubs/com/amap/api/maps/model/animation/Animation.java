package com.amap.api.maps.model.animation;

/**
 * Stand-in for the AMap SDK's marker Animation (map renderer, not rebuilt here): the stand-in map
 * shows a marker at its end state at once, so the duration changes nothing.
 */
public abstract class Animation {

    public void setDuration(long duration) {
    }
}
