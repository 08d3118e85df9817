/*
 * Pairs an operation id, and in one constructor an area id, with a single AMap overlay that is
 * either a Polygon or a Polyline. Each argument constructor fills only one of the two overlay
 * fields, so the other getter returns null until its setter is called, and callers must check
 * which one is present.
 */
package com.dalribex.mebikeapp.data.response.area;

import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

public class AreaListResponse {

    private int operationId;
    private int areaId;
    private Polygon polygon;
    private Polyline polyline;

    public AreaListResponse() {
    }

    public int getAreaId() {
        return areaId;
    }

    public int getOperationId() {
        return operationId;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    public AreaListResponse(int operationId, int areaId, Polygon polygon) {
        this.operationId = operationId;
        this.areaId = areaId;
        this.polygon = polygon;
    }
    /**
     * Leaves areaId at 0 and polygon null.
     */
    public AreaListResponse(int operationId, Polyline polyline) {
        this.operationId = operationId;
        this.polyline = polyline;
    }
    /**
     * areaId stays 0 here, the same value a real id of 0 would give.
     */
    public AreaListResponse(int operationId, Polygon polygon) {
        this.operationId = operationId;
        this.polygon = polygon;
    }
}
