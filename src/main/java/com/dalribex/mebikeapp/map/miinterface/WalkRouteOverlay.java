/*
 * Draws a walking route, or a recorded list of points, on an AMap as one textured polyline with
 * start and end markers. Each constructor matches one drawing call. The WalkPath constructor feeds
 * drawRoute, which adds hidden step markers and the step points between start and end. The
 * LatLng-list constructor feeds drawPathPoints, which joins the points as given. Endpoint icons
 * come from resource ids, and 0 falls back to map_alpha.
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
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.map.MapUtil;

import java.util.List;

public class WalkRouteOverlay extends RouteOverlayController {
    private PolylineOptions polylineOptions;
    private BitmapDescriptor defaultIcon = null;
    private WalkPath walkPath;
    /**
     * Resource id of the start marker icon; 0 selects map_alpha.
     */
    private int startIconRes;
    private int endIconRes;

    public WalkRouteOverlay(Context context, AMap map,
                            WalkPath path, LatLonPoint startPoint,
                            LatLonPoint endPoint,int startIconRes,int endIconRes) {
        super(context);
        this.map = map;
        this.walkPath = path;
        this.startIconRes = startIconRes;
        this.endIconRes = endIconRes;
        this.startPoint = MapUtil.toLatLng(startPoint);
        this.endPoint = MapUtil.toLatLng(endPoint);
    }

    protected float getLineWidth() {
        return 48;
    }

    @Override
    protected BitmapDescriptor getStartIcon() {
        return startIconRes==0?BitmapDescriptorFactory
                .fromResource(R.mipmap.map_alpha):BitmapDescriptorFactory.fromResource(startIconRes);
    }

    @Override
    protected BitmapDescriptor getEndIcon() {
        return endIconRes==0? BitmapDescriptorFactory.fromResource(R.mipmap.map_alpha):BitmapDescriptorFactory
                .fromResource(endIconRes);
    }
    
    /**
     * With this constructor walkPath stays null, so drawRoute throws on getSteps and the catch
     * leaves nothing drawn. The other constructor leaves pathPoints null, with the same effect on
     * drawPathPoints.
     */
    public WalkRouteOverlay(Context context, AMap map,List<LatLng> exercise,
                            LatLng startPoint,
                            LatLng endPoint,int startIconRes,int endIconRes) {
        super(context);
        this.map = map;
        this.pathPoints = exercise;
        this.startIconRes = startIconRes;
        this.endIconRes = endIconRes;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }
    private List<LatLng> pathPoints;
    /**
     * Joins pathPoints in order without adding startPoint or endPoint to the line; those two only
     * place the markers. No step markers are added, so points stays empty unless computeBounds is
     * given the list.
     */
    public void drawPathPoints(){
        initPolyline();
        try {
            for (int i = 0; i < pathPoints.size(); i++) {
                polylineOptions.add(pathPoints.get(i));
            }
            addEndpointMarkers();
            drawPolyline();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
    }

    /**
     * Same order as the riding overlay: start, then each step's marker and points, then end, the
     * endpoint markers and one polyline. Step markers use defaultIcon, which initPolyline sets
     * first.
     */
    public void drawRoute() {
        initPolyline();
        try {
            List<WalkStep> steps = walkPath.getSteps();
            polylineOptions.add(startPoint);
            for (int i = 0; i < steps.size(); i++) {
                WalkStep step = steps.get(i);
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

    private void addStepMarker(WalkStep step, LatLng latlng) {
        addMarkerOverlay(
                new MarkerOptions()
                        .position(latlng)
                        .title("方向:" + step.getAction()
                                + "\n" + "道路:" + step.getRoad())
                        .snippet(step.getInstruction()).visible(visible)
                        .anchor(0.5f, 0.5f).icon(defaultIcon),
                latlng);
    }

    private void addStepPolyline(WalkStep step) {
        polylineOptions.addAll(MapUtil.toLatLngList(step.getPolyline()));
    }

    private void initPolyline() {

        if (defaultIcon == null) {
            defaultIcon = getDefaultIcon();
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
