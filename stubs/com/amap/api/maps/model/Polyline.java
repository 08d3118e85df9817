package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's Polyline (map renderer, not rebuilt here): a line kept on the
 * stand-in map with its points, width and visibility.
 */
public final class Polyline {
    private final AMap map;
    private final List<LatLng> points;
    private float width;
    private boolean visible = true;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    /**
     * Ignored here; the SDK then draws each segment along the great circle.
     */
    public void setGeodesic(boolean geodesic) {
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
