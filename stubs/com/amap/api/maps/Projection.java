package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap SDK's Projection (map renderer, not rebuilt here): converts between
 * screen pixels of the map view and coordinates with the Web Mercator projection (256-pixel
 * tiles) at the map's current camera, the camera target sitting at the map's centre point.
 */
public final class Projection {
    static final double TILE = 256d;
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /**
     * Ignores the camera's tilt and bearing, so the map is treated as flat and north-up; the SDK's
     * projection follows the rotated or tilted view as drawn.
     */
    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        Point center = map.centerPoint();
        double[] world = toWorld(camera.target, camera.zoom);
        return fromWorld(world[0] + (point.x - center.x), world[1] + (point.y - center.y), camera.zoom);
    }

    /** World pixel of a coordinate at a zoom level. */
    static double[] toWorld(LatLng latLng, float zoom) {
        double size = TILE * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude))));
        double x = (latLng.longitude + 180d) / 360d * size;
        double y = (0.5d - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    /** Coordinate of a world pixel at a zoom level. */
    static LatLng fromWorld(double x, double y, float zoom) {
        double size = TILE * Math.pow(2, zoom);
        double lng = x / size * 360d - 180d;
        double n = Math.PI - 2 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
