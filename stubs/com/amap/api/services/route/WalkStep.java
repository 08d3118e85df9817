/*
 * Holds four fields; the SDK's step also reports its distance and duration.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Stand-in for the AMap search SDK's WalkStep (search model, not rebuilt here).
 */
public class WalkStep {
    private final List<LatLonPoint> polyline;
    private final String instruction;
    private final String action;
    private final String road;

    WalkStep(List<LatLonPoint> polyline, String instruction, String action, String road) {
        this.polyline = polyline;
        this.instruction = instruction;
        this.action = action;
        this.road = road;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getAction() {
        return action;
    }

    public String getRoad() {
        return road;
    }
}
