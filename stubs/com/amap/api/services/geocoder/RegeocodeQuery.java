package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK's RegeocodeQuery (search model, not rebuilt here): a point,
 * the radius in metres to look within, and the coordinate type.
 */
public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    /**
     * The latLonType argument is dropped and there is no getLatLonType here, unlike the AMap SDK's
     * RegeocodeQuery, which keeps the coordinate type.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }

}
