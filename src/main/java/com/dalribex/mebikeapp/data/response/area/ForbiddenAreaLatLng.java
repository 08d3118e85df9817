/*
 * Bundles a list of AMap LatLng points with an operation id and a forbidden-area id, filled either
 * through setters after the empty constructor or all at once.
 */
package com.dalribex.mebikeapp.data.response.area;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class ForbiddenAreaLatLng {

    private int operationId;
    private int forbiddenAreaId;
    private List<LatLng> latLngs;

    public ForbiddenAreaLatLng() {
    }

    public int getForbiddenAreaId() {
        return forbiddenAreaId;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    public int getOperationId() {
        return operationId;
    }

    public void setForbiddenAreaId(int forbiddenAreaId) {
        this.forbiddenAreaId = forbiddenAreaId;
    }

    public void setLatLngs(List<LatLng> latLngs) {
        this.latLngs = latLngs;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * through getLatLngs.
     */
    public ForbiddenAreaLatLng(int operationId, int forbiddenAreaId, List<LatLng> latLngs) {
        this.operationId = operationId;
        this.forbiddenAreaId = forbiddenAreaId;
        this.latLngs = latLngs;
    }
}
