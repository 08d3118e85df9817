/*
 * Draws operating-area and no-parking-area overlays onto a GDMapView from area responses, and
 * keeps handles to them so later calls can remove or redraw them. Operation areas become textured
 * polylines, with filled polygons when asked. Forbidden areas become a filled polygon, a textured
 * polyline and a centred marker per vertex, and their points are also kept as ForbiddenAreaLatLng
 * records. Both draw methods skip work when the incoming area count equals the number of polylines
 * already drawn; otherwise they remove the old overlays first. The pause, resume and destroy
 * methods forward to the map view, and destroy2 also removes the drawn overlays.
 */
package com.dalribex.mebikeapp.map;

import android.app.Activity;
import android.graphics.Color;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.area.ForbiddenAreaLatLng;
import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaOverlayManager {

    public GDMapView mapView;
    /**
     * Set only by the two-argument constructor; null when built with the map view alone.
     */
    public Activity activity;
    /**
     * 运营区
     */
    private List<Polygon> operationPolygons;
    /**
     * One entry per operation area that produced at least one point; its size is compared with the
     * next request to decide whether to redraw.
     */
    private List<Polyline> operationPolylines;
    /**
     * 禁停区
     */
    private List<Polygon> forbiddenPolygons;
    private List<Polyline> forbiddenPolylines;
    /**
     * One marker per forbidden-area vertex, released with destroy rather than remove.
     */
    private List<Marker> forbiddenMarkers;
    /**
     * Per-area point records for forbidden areas; null until drawForbiddenAreas first gets past
     * its early return.
     */
    private List<ForbiddenAreaLatLng> forbiddenAreas;


    public AreaOverlayManager(GDMapView mapView) {
        this.mapView = mapView;
    }

    public AreaOverlayManager(GDMapView mapView,Activity activity){
        this.mapView=mapView;
        this.activity=activity;
    }



    /**
     * 显示运营区
     */
    public List<LatLng> showOperationAreas(List<OperationAreaResponse.DataBean.AreaVosBean> areaVosBeanList) {
        // Draws outlines only, so a list of the same size as the current outlines returns null
        // without redrawing.
        return drawOperationAreas(areaVosBeanList, false);
    }

    public List<LatLng> drawOperationAreas(List<OperationAreaResponse.DataBean.AreaVosBean> areaVosBeanList, boolean showFill) {
        // 不填充且区域数量未变时不重绘
        if (!showFill && !CollectionUtils.isEmpty(areaVosBeanList) && !CollectionUtils.isEmpty(operationPolylines) && areaVosBeanList.size() == operationPolylines.size()) {
            // Example: three areas were drawn before and three arrive with showFill false, so null
            // is returned and the old overlays stay. If one earlier area had no points, only two
            // polylines exist, and the next three-area list redraws.
            return null;
        }
        try {
            List<LatLng> total = new ArrayList<>();
            // Old overlays are removed from the map before the lists are reused, so each call
            // replaces what is shown rather than adding to it.
            if (operationPolygons == null) {
                operationPolygons = new ArrayList<>();
            } else {
                for (Polygon polygon :
                        operationPolygons) {
                    polygon.remove();
                }
                operationPolygons.clear();
            }
            if (operationPolylines == null) {
                operationPolylines = new ArrayList<>();
            } else {
                for (Polyline polyline :
                        operationPolylines) {
                    polyline.remove();
                }
                operationPolylines.clear();
            }
            // Holds one area's points at a time; it is cleared at the start of each area.
            List<LatLng> latLngs = new ArrayList<>();
            for (OperationAreaResponse.DataBean.AreaVosBean areaVosBean : areaVosBeanList) {
                if (CollectionUtils.isEmpty(areaVosBean.getRegionLocations())) {
                    continue;
                }
                latLngs.clear();
                List<OperationAreaResponse.DataBean.AreaVosBean.RegionLocationsBean> regionLocationsBeans = areaVosBean.getRegionLocations();
                for (OperationAreaResponse.DataBean.AreaVosBean.RegionLocationsBean regionLocationsBean : regionLocationsBeans) {
                    if (CollectionUtils.isEmpty(regionLocationsBean.getLocation())) {
                        continue;
                    }
                    // A location needs at least two values; shorter ones are skipped.
                    if (regionLocationsBean.getLocation().size() < 2) {
                        continue;
                    }
                    // Locations are stored longitude first: [120.1, 30.2] becomes LatLng(30.2,
                    // 120.1).
                    LatLng latLng = new LatLng(regionLocationsBean.getLocation().get(1), regionLocationsBean.getLocation().get(0));
                    latLngs.add(latLng);
                }
                // Areas with no usable points add no polyline, so they are not counted in the next
                // size check.
                if (CollectionUtils.isEmpty(latLngs)) {
                    continue;
                }
                // The returned list joins every drawn point across areas; areas of 4 and 5 points
                // give 9.
                total.addAll(latLngs);
                if (showFill) {
                    // Fill polygon of width 16 with a fully transparent stroke colour and a
                    // translucent fill.
                    operationPolygons.add(mapView.addPolygon(latLngs, 16, Color.parseColor("#00000000"), ResourceUtils.getColor(R.color.color_FFAD52_30)));
                }
                // The textured outline is added whether or not fill is shown.
                operationPolylines.add(mapView.addPolyline(latLngs, R.mipmap.operation_line, 16));
            }
            return total;
        } catch (Exception e) {
            e.printStackTrace();
            // Null here too, so callers cannot tell a failure from the unchanged-count early
            // return.
            return null;
        }
    }

    /**
     * Removes operation overlays from the map and empties their lists, skipping null or empty
     * lists. With zero polylines left, the next draw always redraws.
     */
    public void clearOperationAreas(){
        try {
            if(!CollectionUtils.isEmpty(operationPolygons)){
                for (Polygon polygon :
                        operationPolygons) {
                    polygon.remove();
                }
                operationPolygons.clear();
            }
            if(!CollectionUtils.isEmpty(operationPolylines)){
                for (Polyline polyline :
                        operationPolylines) {
                    polyline.remove();
                }
                operationPolylines.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<ForbiddenAreaLatLng> getForbiddenAreas() {
        return forbiddenAreas;
    }

    /**
     * True only while at least one forbidden polygon is on record, that is, after a draw that
     * produced points and before any clear.
     */
    public boolean hasForbiddenAreas() {
        if (!CollectionUtils.isEmpty(forbiddenPolygons)) {
            return true;
        }
        return false;
    }

    /**
     * Destroys the map view first, then removes the tracked overlays; the forbiddenAreas records
     * are not cleared.
     */
    public void destroy2() {
        mapView.onDestroy();
        clearForbiddenAreas();
        clearOperationAreas();
        clearAllAreas();
    }

    public void pause() {
        mapView.onPause();
    }

    public void resume() {
        mapView.onResume();
    }


    /**
     * 清除禁停区
     */
    public void clearForbiddenAreas() {
        // Unlike the operation clear, this also destroys the per-vertex markers.
        clearOverlays(forbiddenPolygons, forbiddenPolylines, forbiddenMarkers);
    }


    /**
     * 画禁停区
     */
    public void drawForbiddenAreas(List<AreaResponse.DataBean.AreaVosBean> areaVosBeanList) {
        // 区域数量未变时不重绘
        if (!CollectionUtils.isEmpty(areaVosBeanList) && !CollectionUtils.isEmpty(forbiddenPolylines) && areaVosBeanList.size() == forbiddenPolylines.size()) {
            // Example: two forbidden areas are drawn and two arrive, so nothing changes; the check
            // compares counts only, not coordinates.
            return;
        }
        // Old overlays leave the map before the lists below are emptied, so no handle is lost
        // while it is still shown.
        clearOverlays(forbiddenPolygons, forbiddenPolylines, forbiddenMarkers);
        try {
            if (forbiddenPolygons == null) {
                forbiddenPolygons = new ArrayList<>();
            } else {
                forbiddenPolygons.clear();
            }
            if (forbiddenPolylines == null) {
                forbiddenPolylines = new ArrayList<>();
            } else {
                forbiddenPolylines.clear();
            }
            if (forbiddenMarkers == null) {
                forbiddenMarkers = new ArrayList<>();
            } else {
                forbiddenMarkers.clear();
            }
            // Records are rebuilt from scratch on each redraw.
            if (forbiddenAreas == null) {
                forbiddenAreas = new ArrayList<>();
            } else {
                forbiddenAreas.clear();
            }
            List<LatLng> latLngs = new ArrayList<>();
            for (AreaResponse.DataBean.AreaVosBean areaVosBean : areaVosBeanList) {
                if (CollectionUtils.isEmpty(areaVosBean.getRegionLocations())) {
                    continue;
                }
                latLngs.clear();
                List<AreaResponse.DataBean.AreaVosBean.RegionLocationsBean> regionLocationsBeans = areaVosBean.getRegionLocations();
                for (AreaResponse.DataBean.AreaVosBean.RegionLocationsBean regionLocationsBean : regionLocationsBeans) {
                    // Longitude comes first, as in operation areas; each vertex also gets a marker
                    // anchored at its centre (0.5, 0.5).
                    LatLng latLng = new LatLng(regionLocationsBean.getLocation().get(1), regionLocationsBean.getLocation().get(0));
                    forbiddenMarkers.add(mapView.addMarkerWithAnchor(latLng, R.mipmap.forbidden_icon, false, false, 0.5f, 0.5f));
                    latLngs.add(latLng);
                }
                if (CollectionUtils.isEmpty(latLngs)) {
                    continue;
                }
                // Each area with points adds one polygon, one polyline and one record, which keeps
                // the three lists the same length.
                forbiddenPolygons.add(mapView.addPolygon(latLngs, 16, ResourceUtils.getColor(R.color.transparent), ResourceUtils.getColor(R.color.color_FF8686_30)));
                forbiddenPolylines.add(mapView.addPolyline(latLngs, R.mipmap.forbidden_drive_line, 16));
                // Each record pairs the operate-area id and the area id with that area's points.
                forbiddenAreas.add(new ForbiddenAreaLatLng(areaVosBean.getOperateAreaId(), areaVosBean.getAreaId(), latLngs));
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Removes operation polygons and polylines. The clearOverlays call that follows then destroys
     * the forbidden-area vertex markers, while forbidden polygons and polylines stay on the map.
     */
    public void clearAllAreas() {
        if (!CollectionUtils.isEmpty(operationPolygons)) {
            for (Polygon polygon :
                    operationPolygons) {
                polygon.remove();
            }
            operationPolygons.clear();
        }
        if (!CollectionUtils.isEmpty(operationPolylines)) {
            for (Polyline polyline :
                    operationPolylines) {
                polyline.remove();
            }
            operationPolylines.clear();
        }
        clearOverlays(operationPolygons, operationPolylines, forbiddenMarkers);
    }

    /**
     * Shared removal helper: polygons and polylines are removed, markers destroyed, and each
     * non-empty list emptied but kept for reuse. Null or empty lists are skipped, and exceptions
     * are printed.
     */
    public void clearOverlays(List<Polygon> polygonList, List<Polyline> polylineList, List<Marker> markerList) {
        try {
            if (!CollectionUtils.isEmpty(polygonList)) {
                for (Polygon polygon : polygonList) {
                    polygon.remove();
                }
                polygonList.clear();
            }
            if (!CollectionUtils.isEmpty(polylineList)) {
                for (Polyline polyline : polylineList) {
                    polyline.remove();
                }
                polylineList.clear();
            }
            if (!CollectionUtils.isEmpty(markerList)) {
                for (Marker marker : markerList) {
                    marker.destroy();
                }
                markerList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
