/*
 * Draws a riding route from a RidePath onto an AMap as one textured polyline with hidden step
 * markers and start and end markers. RouteOverlayController keeps track of the markers and the
 * polyline. addToMap is the only drawing call: it resets the polyline, walks the steps in order,
 * then adds the endpoint markers and the line. Both constructors convert the start and end points
 * to LatLng once.
 */
package com.dalribex.mebikeapp.map.miinterface;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.map.MapUtil;

import java.util.List;

public class RouteOverlay extends RouteOverlayController {
    private RidePath ridePath;

    public RouteOverlay(Context context, AMap map,
                        RidePath path, LatLonPoint startPoint,
                        LatLonPoint endPoint) {
        super(context);
        this.map = map;
        this.ridePath = path;
        this.startPoint = MapUtil.toLatLng(startPoint);
        this.endPoint = MapUtil.toLatLng(endPoint);
    }
    public RouteOverlay(Context context, AMap map,
                        RidePath path, LatLonPoint startPoint,
                        LatLonPoint endPoint,BitmapDescriptor defaultIcon) {
        super(context);
        this.map = map;
        this.ridePath = path;
        this.startPoint = MapUtil.toLatLng(startPoint);
        this.endPoint = MapUtil.toLatLng(endPoint);
        this.defaultIcon = defaultIcon;
    }

    /**
     * Custom start icon, set by the second constructor; initPolyline fills it with the map_alpha
     * icon while it is still null.
     */
    private BitmapDescriptor defaultIcon = null;
    /**
     * Line width of 48, applied in initPolyline.
     */
    protected float getLineWidth() {
        return 48;
    }

    private PolylineOptions polylineOptions;

    @Override
    protected BitmapDescriptor getStartIcon() {
        return defaultIcon==null?BitmapDescriptorFactory
                .fromResource(R.mipmap.map_alpha):defaultIcon;
    }

    @Override
    protected BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.map_alpha);
    }

    /**
     * Builds the line as the start point, then every step's points in order, then the end point.
     * Each step also gets a marker at its first polyline point, added through addMarkerOverlay so
     * that its position is kept in points. A step with an empty polyline throws on get(0). The
     * catch then leaves the earlier step markers on the map, with no endpoint markers and no line.
     */
    public void addToMap(){
        initPolyline();
        try {
            List<RideStep> steps = ridePath.getSteps();
            polylineOptions.add(startPoint);
            for (int i = 0; i < steps.size(); i++) {
                RideStep step = steps.get(i);
                addStepMarker(step,MapUtil
                        .toLatLng(step.getPolyline().get(0)));
                addStepPolyline(step);//每段规划步骤导航路线
            }
            polylineOptions.add(endPoint);
            addEndpointMarkers();
            drawPolyline();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
    }


    /**
     * Marker visibility follows the inherited visible flag, false by default, so step markers stay
     * hidden; an anchor of 0.5,0.5 centres them on the point.
     */
    private void addStepMarker(RideStep step, LatLng latlng) {
        addMarkerOverlay(
                new MarkerOptions()
                        .position(latlng)
                        .title("方向:" + step.getAction()
                                + "\n" + "道路:" + step.getRoad())
                        .snippet(step.getInstruction()).visible(visible)
                        .anchor(0.5f, 0.5f),
                latlng);
    }

    private void addStepPolyline(RideStep step) {
        polylineOptions.addAll(MapUtil.toLatLngList(step.getPolyline()));
    }

    /**
     * Must run before any point is added. It replaces polylineOptions with a fresh object, so
     * calling addToMap twice builds a second line instead of extending the first.
     */
    private void initPolyline() {

        if (defaultIcon == null) {
            this.defaultIcon = BitmapDescriptorFactory
                    .fromResource(R.mipmap.map_alpha);
        }

        polylineOptions = null;
        polylineOptions = new PolylineOptions();
        polylineOptions.width(getLineWidth());
        polylineOptions.setCustomTexture(MapUtil.bitmapFromResource(R.mipmap.route_line));

    }

    private void drawPolyline() {
        addPolylineOverlay(polylineOptions);

    }
}
