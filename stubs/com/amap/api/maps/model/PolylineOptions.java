package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's PolylineOptions (map model, not rebuilt here): the points, width
 * and texture of a line.
 */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;

    public PolylineOptions add(LatLng... added) {
        for (LatLng point : added) {
            points.add(point);
        }
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> added) {
        for (LatLng point : added) {
            points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    /**
     * The texture is dropped here; the SDK's options keep it and draw the line with it.
     */
    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

}
