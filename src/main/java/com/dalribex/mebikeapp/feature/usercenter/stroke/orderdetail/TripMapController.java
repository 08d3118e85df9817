/*
 * Draws a trip route on the map and frames the camera around it, on top of the area overlays
 * handled by AreaOverlayManager2.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.center.StrokeDetailResponse;
import com.dalribex.mebikeapp.map.AreaOverlayManager2;
import com.dalribex.mebikeapp.map.CameraChangeFinishListener;
import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.map.MapUtil;
import com.dalribex.mebikeapp.map.miinterface.WalkRouteOverlay;
import com.dalribex.mebikeapp.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程地图控制器
 */
public class TripMapController extends AreaOverlayManager2 implements CameraChangeFinishListener {

    private Polyline routeLine;
    private WalkRouteOverlay routeOverlay;
    private GDMapView mapView2;

    /**
     * Keeps its own reference to the map view and registers itself as that view's camera-finish
     * callback.
     */
    public TripMapController(GDMapView mapView) {
        super(mapView);
        this.mapView2 = mapView;
        mapView.setOnCameraChangeFinishCallback(this);
    }

    /**
     * Converts each trail's filtered latitude and longitude to a LatLng, replaces any earlier
     * route with a WalkRouteOverlay from the first point to the last, and animates the camera.
     * Null or empty input returns before anything on the map changes.
     */
    public void removeAreaPolylines(List<StrokeDetailResponse.DataBean.TrailsBean> trails) {
        if (CollectionUtils.isEmpty(trails)) {
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        for (StrokeDetailResponse.DataBean.TrailsBean trail : trails) {
            LatLng latLng = new LatLng(trail.getFilterLatitude(), trail.getFilterLongitude());
            latLngs.add(latLng);
        }
        if (CollectionUtils.isEmpty(latLngs)) {
            return;
        }
        if (routeLine != null) {
            routeLine.remove();
        }
        // Each onResume reloads the trip and calls this method again. Clearing the earlier overlay
        // first lets the new one replace it.
        if (routeOverlay != null) {
            routeOverlay.clear();
        }
        routeOverlay = new WalkRouteOverlay(mapView2.getContext(), mapView2.getMap(), latLngs, latLngs.get(0), latLngs.get(latLngs.size() - 1), R.mipmap.map_alpha, R.mipmap.map_alpha);
        routeOverlay.drawPathPoints();
        double lat = latLngs.get(latLngs.size() - 1).latitude - latLngs.get(0).latitude;
        double lon = latLngs.get(latLngs.size() - 1).longitude - latLngs.get(0).longitude;

        // This is the midpoint of the first and last points. For example, going from (30.0, 120.0)
        // to (30.2, 120.4) gives differences of 0.2 and 0.4, so the centre is (30.1, 120.2).
        // MapUtil.mirrorBounds then builds the visible bounds from this centre and all the points.
        LatLng latLng = new LatLng(latLngs.get(0).latitude + (lat / 2), latLngs.get(0).longitude + (lon / 2));
        // 可视区域
        LatLngBounds latLngBounds = MapUtil.mirrorBounds(latLng, latLngs);

        // The bounds are applied with 300 px padding in a 100 ms animation, with no completion
        // callback.
        mapView2.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 300), 100, null);

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    public void onAreaIndexChanged(int index) {

    }
}
