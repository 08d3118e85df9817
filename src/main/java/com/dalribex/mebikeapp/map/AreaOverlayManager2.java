/*
 * Draws and toggles the map overlays for operating areas, other service areas, fence shapes and
 * search result shapes on the wrapped GDMapView. Each area draw method either reuses its stored
 * overlays and changes only their visibility by operation id, or, when none are stored, queues a
 * runnable on BackgroundTasks. That runnable removes the old overlays, turns [longitude, latitude]
 * pairs into LatLng points and adds new polygons or polylines. The two update methods read the
 * camera zoom and the loaders' area lists, then call the draw methods; the zoom-state fields make
 * repeated camera events on the same side of a threshold do nothing. Fence and search shapes are
 * rebuilt on every draw call and removed by the clear methods.
 */
package com.dalribex.mebikeapp.map;

import android.app.Activity;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.AppInitializer;
import com.dalribex.mebikeapp.area.loader.AdAreaLoader;
import com.dalribex.mebikeapp.area.notify.NearbyAreaLoader;
import com.dalribex.mebikeapp.data.response.area.AreaListResponse;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.util.BackgroundTasks;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营区非营运区管理类
 */

public class AreaOverlayManager2 extends AreaOverlayManager {
    /**
     * The fence and search lists are created lazily inside the draw runnables and stay null until
     * drawFenceShapes or drawSearchShapes has run once, which is why every reader checks them for
     * null.
     */
    private List<Circle> fenceCircles;  //围栏画面集合
    private List<Circle> searchCircles;  //搜索画面集合
    
    private List<Polygon> fencePolygons;  //围栏画面集合
    private List<Polygon> searchPolygons;  //搜索画面集合
    private List<Polyline> fencePolylines;  //围栏线集合
    private List<Polyline> searchPolylines;  //搜索线集合

    /**
     * Each entry pairs an operation id with one polygon or polyline, so the visibility filters can
     * match entries against the requested operateId; these four lists also stay null until their
     * draw runnable first runs.
     */
    private List<AreaListResponse> operatePolylines; //运营区线集合
    private List<AreaListResponse> operatePolygons; //运营区面集合
    private List<AreaListResponse> areaPolygons; //非运营区面集合
    private List<AreaListResponse> areaPolylines; //非运营区线集合

    /**
     * A value of 1 means the polygons were last shown (zoom at or below the threshold) and 2 means
     * they were hidden; both start at 2, so a first camera event above the threshold returns at
     * once without touching any overlay.
     */
    private int operateZoomState = 2;
    private int areaZoomState = 2;

    public AreaOverlayManager2(GDMapView gdMapView, Activity activity) {
        super(gdMapView, activity);
    }

    public AreaOverlayManager2(GDMapView gdMapView) {
        super(gdMapView);
    }

    /**
     * 更新运营区画面线的显隐
     *
     * @param operateId      显示运营区Id ，0为显示所有运营区
     */
    public void updateOperateVisibility(CameraPosition cameraPosition, int operateId) {
        // The comparison is strict, so at exactly the threshold zoom the else branch shows
        // polygons; only polygons are hidden here, and operate polylines keep whatever visibility
        // they had.
        if (cameraPosition.zoom > AppInitializer.defaultZoomLevel) { //zoom级别大于阈值，面隐藏
            if (operateZoomState == 2) return;
            if (!CollectionUtils.isEmpty(operatePolygons))
            for (int i = 0; i < operatePolygons.size(); i++) {
                operatePolygons.get(i).getPolygon().setVisible(false);
            }
            operateZoomState = 2;
        } else {  //zoom级别小于等于阈值，面显示，线根据情况决定是否显示
            // Because this returns whenever the state is already 1, a change of operateId alone,
            // without crossing the threshold, does not refilter the polygons here.
            if (operateZoomState == 1) return;
            // With no stored polygons the areas from AdAreaLoader are drawn, and the state is
            // still set to 1 below even though the polygons appear only once the queued runnable
            // has run.
            if (CollectionUtils.isEmpty(operatePolygons)) {
                drawOperatePolygons(AdAreaLoader.getInstance(activity).getAreas(), operateId);
            } else {
                for (int i = 0; i < operatePolygons.size(); i++) {
                    // An operateId of 0 or less shows every polygon; a positive id shows only
                    // polygons whose operation id equals it, e.g. operateId 7 leaves the area with
                    // id 7 visible and hides the rest.
                    if (operateId <= 0) {
                        operatePolygons.get(i).getPolygon().setVisible(true);
                    } else {
                        if (operatePolygons.get(i).getOperationId()!=operateId){
                            operatePolygons.get(i).getPolygon().setVisible(false);
                        }else {
                            operatePolygons.get(i).getPolygon().setVisible(true);
                        }
                    }
                }
            }
            // isOperatePolylineHidden is true once any stored line is invisible, so after a
            // positive operateId has hidden some lines this call is skipped; when all lines are
            // visible or none are stored, drawOperatePolylines either refilters the stored lines
            // or builds them.
            if (!isOperatePolylineHidden()){//没有隐藏的线时绘制线
                drawOperatePolylines(AdAreaLoader.getInstance(activity).getAreas(), operateId);
            }
            operateZoomState = 1;
        }
    }

    public void updateAreaVisibility(CameraPosition cameraPosition, int operateId) {
        // Same scheme as updateOperateVisibility, but with a fixed threshold of 14 and the areas
        // from NearbyAreaLoader; for example zoom 14.5 hides the polygons and zoom 14.0 shows
        // them.
        if (cameraPosition.zoom > 14f) { //zoom级别大于14，面隐藏
            if (areaZoomState == 2) return;
            if (!CollectionUtils.isEmpty(areaPolygons))
            for (int i = 0; i < areaPolygons.size(); i++) {
                areaPolygons.get(i).getPolygon().setVisible(false);
            }
            areaZoomState = 2;
        } else {  //zoom级别小于等于14，面显示，线根据情况决定是否显示
            if (areaZoomState == 1) return;
            if (CollectionUtils.isEmpty(areaPolygons)) {
                drawAreaPolygons(NearbyAreaLoader.getInstance(activity).getAreas(), operateId);
            } else {
                for (int i = 0; i < areaPolygons.size(); i++) {
                    if (operateId <= 0) {
                        areaPolygons.get(i).getPolygon().setVisible(true);
                    } else {
                        if (areaPolygons.get(i).getOperationId()!=operateId){
                            areaPolygons.get(i).getPolygon().setVisible(false);
                        }else {
                            areaPolygons.get(i).getPolygon().setVisible(true);
                        }
                    }
                }
            }
            // Lines are drawn or refiltered only when no stored line is visible, so lines that are
            // already showing keep their current filter.
            if (!hasVisibleAreaPolylines()){//没有可见的线时绘制线
                drawAreaPolylines(NearbyAreaLoader.getInstance(activity).getAreas(), operateId);
            }
            areaZoomState = 1;
        }
    }

    //画区域面
    public void drawAreaPolygons(final List<AreaResponse.DataBean.AreaVosBean> list, final int operateId){
        // Stored polygons are only refiltered and the list argument is ignored; new area data
        // takes effect only after clearAreaOverlays has emptied the list.
        if (!CollectionUtils.isEmpty(areaPolygons)) {
            if (operateId <= 0) {
                for (int i = 0; i < areaPolygons.size(); i++) {
                    areaPolygons.get(i).getPolygon().setVisible(true);
                }
            } else {  //显示对应的边画面
                for (int i = 0; i < areaPolygons.size(); i++) {
                    if (areaPolygons.get(i).getOperationId() == operateId) {
                        areaPolygons.get(i).getPolygon().setVisible(true);
                    } else {
                        areaPolygons.get(i).getPolygon().setVisible(false);
                    }
                }
            }
            return;
        }
        // The list is filled inside the runnable, so a call that arrives before the runnable has
        // run still finds the list empty and queues another rebuild; each rebuild first removes
        // whatever is stored.
        Runnable r = () -> {
            try {
                if (areaPolygons == null) {
                    areaPolygons = new ArrayList<AreaListResponse>();
                } else {
                    for (int i = 0; i < areaPolygons.size(); i++) {
                        areaPolygons.get(i).getPolygon().remove();
                    }
                    areaPolygons.clear();
                }
                // A null or empty input leaves the map with no area polygons but with an empty
                // list already created.
                if (CollectionUtils.isEmpty(list)) return;
                // One points list is reused for every area and is cleared at the start of each
                // iteration.
                List<LatLng> points = new ArrayList<>();
                for (AreaResponse.DataBean.AreaVosBean response : list) {
                    points.clear();
                    for (AreaResponse.DataBean.AreaVosBean.RegionLocationsBean bean : response.getRegionLocations()) {
                        // Entries with fewer than two numbers are skipped instead of failing, so
                        // the area keeps its other vertices.
                        if (CollectionUtils.isEmpty(bean.getLocation()) || bean.getLocation().size() < 2) //错误的数据
                            continue;
                        // Locations are ordered [longitude, latitude]: the pair [116.40, 39.90]
                        // becomes LatLng(39.90, 116.40).
                        points.add(new LatLng(bean.getLocation().get(1), bean.getLocation().get(0)));
                    }

                    // The stroke colour is transparent, so only the fill marks the area; the 20 is
                    // the same width argument the other draw calls pass.
                    Polygon polygon = mapView.addPolygon(points, 20,
                            ResourceUtils.getColor(R.color.transparent), ResourceUtils.getColor(R.color.color_78B473_10));
                    // Polygons outside the requested operation id are still created and stored but
                    // hidden, so a later refilter can show them without a redraw.
                    if (operateId > 0) {
                        if (operateId != response.getOperateAreaId()) {
                            polygon.setVisible(false);
                        }
                    }
                    areaPolygons.add(new AreaListResponse(response.getOperateAreaId(), polygon));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        BackgroundTasks.Companion.getInstance().execute(r);
    }
    //移除区域线
    private void removeAreaPolylines(List<AreaListResponse> list)
    {
        // Removes the overlays from the map only; callers clear the list afterwards.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getPolyline().remove();
        }
    }
    //画区域线
    public void drawAreaPolylines(final List<AreaResponse.DataBean.AreaVosBean> list, final int operateId){
        // The null checks on each polyline apply only in this reuse branch; entries are refiltered
        // by operateId the same way as the polygons.
        if (!CollectionUtils.isEmpty(areaPolylines)) {
            if (operateId <= 0) {
                for (int i = 0; i < areaPolylines.size(); i++) {
                    if (areaPolylines.get(i).getPolyline()!=null)
                    areaPolylines.get(i).getPolyline().setVisible(true);
                }
            } else {  //显示对应的边画面
                for (int i = 0; i < areaPolylines.size(); i++) {
                    if (areaPolylines.get(i).getOperationId() == operateId) {
                        if (areaPolylines.get(i).getPolyline()!=null)
                        areaPolylines.get(i).getPolyline().setVisible(true);
                    } else {
                        if (areaPolylines.get(i).getPolyline()!=null)
                        areaPolylines.get(i).getPolyline().setVisible(false);
                    }
                }
            }
            return;
        }
        // Same rebuild pattern as drawAreaPolygons: the runnable removes and clears the stored
        // lines, then adds one textured line per area.
        Runnable r = () -> {
            try {
                if (areaPolylines == null) {
                    areaPolylines = new ArrayList<AreaListResponse>();
                } else {
                    removeAreaPolylines(areaPolylines);
                    areaPolylines.clear();
                }
                if (CollectionUtils.isEmpty(list)) return;
                List<LatLng> points = new ArrayList<>();
                for (AreaResponse.DataBean.AreaVosBean response : list) {
                    points.clear();
                    for (AreaResponse.DataBean.AreaVosBean.RegionLocationsBean bean : response.getRegionLocations()) {
                        if (CollectionUtils.isEmpty(bean.getLocation()) || bean.getLocation().size() < 2) //错误的数据
                            continue;
                        points.add(new LatLng(bean.getLocation().get(1), bean.getLocation().get(0)));
                    }

                    // Each area line uses the service_line texture at width 20.
                    Polyline polyline = mapView.addPolyline(points, R.mipmap.service_line, 20);
                    if (operateId > 0) {
                        if (operateId != response.getOperateAreaId()) {
                            polyline.setVisible(false);
                        }
                    }
                    areaPolylines.add(new AreaListResponse(response.getOperateAreaId(), polyline));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        BackgroundTasks.Companion.getInstance().execute(r);
    }

    //画运营区面
    public void drawOperatePolygons(final List<AreaResponse.DataBean.AreaVosBean> list, final int operateId){

        // Same reuse-or-rebuild logic as drawAreaPolygons, applied to the operating areas with the
        // color_B6DEF9_40 fill.
        if (!CollectionUtils.isEmpty(operatePolygons)) {
            if (operateId <= 0) {
                for (int i = 0; i < operatePolygons.size(); i++) {
                    operatePolygons.get(i).getPolygon().setVisible(true);
                }
            } else {  //显示对应的边画面
                for (int i = 0; i < operatePolygons.size(); i++) {
                    if (operatePolygons.get(i).getOperationId() == operateId) {
                        operatePolygons.get(i).getPolygon().setVisible(true);
                    } else {
                        operatePolygons.get(i).getPolygon().setVisible(false);
                    }
                }
            }
            return;
        }
        Runnable r = () -> {
            try {
                if (operatePolygons == null) {
                    operatePolygons = new ArrayList<AreaListResponse>();
                } else {
                    for (int i = 0; i < operatePolygons.size(); i++) {
                        operatePolygons.get(i).getPolygon().remove();
                    }
                    operatePolygons.clear();
                }
                if (CollectionUtils.isEmpty(list)) return;
                List<LatLng> points = new ArrayList<>();
                for (AreaResponse.DataBean.AreaVosBean response : list) {
                    points.clear();
                    // Unlike the area drawing, a null area or one without region locations is
                    // skipped here rather than ending the loop.
                    if (response==null ||CollectionUtils.isEmpty(response.getRegionLocations()))continue;
                    for (AreaResponse.DataBean.AreaVosBean.RegionLocationsBean bean : response.getRegionLocations()) {
                        if (CollectionUtils.isEmpty(bean.getLocation()) || bean.getLocation().size() < 2) //错误的数据
                            continue;
                        points.add(new LatLng(bean.getLocation().get(1), bean.getLocation().get(0)));
                    }

                    Polygon polygon = mapView.addPolygon(points, 20,
                            ResourceUtils.getColor(R.color.transparent), ResourceUtils.getColor(R.color.color_B6DEF9_40));
                    if (operateId > 0) {
                        if (operateId != response.getOperateAreaId()) {
                            polygon.setVisible(false);
                        }
                    }
                    operatePolygons.add(new AreaListResponse(response.getOperateAreaId(), polygon));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        BackgroundTasks.Companion.getInstance().execute(r);
    }

    private void removeOperatePolylines(List<AreaListResponse> list)
    {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getPolyline().remove();
        }
    }
    //画运营区线画面
    public void drawOperatePolylines(final List<AreaResponse.DataBean.AreaVosBean> list,final int operateId){
        // Stored lines are refiltered by operateId and the list argument is ignored until
        // clearOperateOverlays has emptied the list.
        if (!CollectionUtils.isEmpty(operatePolylines)) {
            if (operateId <= 0) {
                for (int i = 0; i < operatePolylines.size(); i++) {
                    operatePolylines.get(i).getPolyline().setVisible(true);
                }
            } else {  //显示对应的边画面
                for (int i = 0; i < operatePolylines.size(); i++) {
                    if (operatePolylines.get(i).getOperationId() == operateId) {
                        operatePolylines.get(i).getPolyline().setVisible(true);
                    } else {
                        operatePolylines.get(i).getPolyline().setVisible(false);
                    }
                }
            }

            return;
        }
        Runnable r = () -> {
            try {
                if (operatePolylines == null) {
                    operatePolylines = new ArrayList<AreaListResponse>();
                } else {
                        removeOperatePolylines(operatePolylines);
                    operatePolylines.clear();
                }
                if (CollectionUtils.isEmpty(list)) return;
                List<LatLng> points = new ArrayList<>();
                for (AreaResponse.DataBean.AreaVosBean response : list) {
                    points.clear();
                    // Only empty region lists are skipped here; a null area still throws and lands
                    // in the catch below.
                    if (CollectionUtils.isEmpty(response.getRegionLocations())){
                        continue;
                    }
                    for (AreaResponse.DataBean.AreaVosBean.RegionLocationsBean bean : response.getRegionLocations()) {
                        if (CollectionUtils.isEmpty(bean.getLocation()) || bean.getLocation().size() < 2) //错误的数据
                            continue;
                        points.add(new LatLng(bean.getLocation().get(1), bean.getLocation().get(0)));
                    }

                    // Operating-area lines use the return_line_normal texture at width 20.
                    Polyline polyline = mapView.addPolyline(points, R.mipmap.return_line_normal,20);
                    if (operateId > 0) {
                        if (operateId != response.getOperateAreaId()) {
                            polyline.setVisible(false);
                        }
                    }
                    operatePolylines.add(new AreaListResponse(response.getOperateAreaId(), polyline));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        BackgroundTasks.Companion.getInstance().execute(r);
    }

    /**
     * 绘制围栏图形、线
     */
    public void drawFenceShapes(final List<SearchReturnAreaListResponse> list) {
        // Fence shapes are always rebuilt: clearFences removes the old overlays from the map, and
        // the lists are emptied before new ones are added.
        Runnable r = () -> {
            try {
                clearFences();

                if (fenceCircles == null) {
                    fenceCircles = new ArrayList<Circle>();
                } else {
                    fenceCircles.clear();
                }

                if (fencePolygons == null){
                    fencePolygons = new ArrayList<Polygon>();
                }else {
                    fencePolygons.clear();
                }

                if (fencePolylines == null){
                    fencePolylines = new ArrayList<Polyline>();
                }else {
                    fencePolylines.clear();
                }
                if (CollectionUtils.isEmpty(list)) return;
                List<LatLng> points = new ArrayList<>();
                for (SearchReturnAreaListResponse response : list) {
                    // Shape type 1 is a circle built from centerLocation, ordered [longitude,
                    // latitude], and radius; any other type is treated as a polygon.
                    if (response.getShapeType() == 1) {  //圆形
                        LatLng latLng = new LatLng(response.getCenterLocation().get(1),response.getCenterLocation() .get(0));
                        fenceCircles.add(mapView.addCircle(latLng, response.getRadius(), ResourceUtils.getColor(R.color.color_C7C7C7_40)
                                , ResourceUtils.getColor(R.color.transparent)));

                    } else { //多边形
                        points.clear();
                        if (CollectionUtils.isEmpty(response.getRegionLocations()))continue;
                        for (SearchReturnAreaListResponse.RegionLocationsBean bean : response.getRegionLocations()) {
                            if (CollectionUtils.isEmpty(bean.getLocation()) || bean.getLocation().size() < 2) //错误的数据
                                continue;
                            points.add(new LatLng(bean.getLocation().get(1), bean.getLocation().get(0)));
                        }
                        // The same points give both a filled polygon and a forbidden_return_line
                        // border, so each polygon fence adds one entry to fencePolygons and one to
                        // fencePolylines.
                        fencePolygons.add(mapView.addPolygon(points, 22, ResourceUtils.getColor(R.color.transparent)
                                , ResourceUtils.getColor(R.color.color_C7C7C7_40)));
                        fencePolylines.add(mapView.addPolyline(points, R.mipmap.forbidden_return_line, 22));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        BackgroundTasks.Companion.getInstance().execute(r);
    }

    /**
     * 绘制搜索图形、线
     */
    public void drawSearchShapes(final List<SearchReturnAreaListResponse> list) {
        Runnable r = () -> {
            try {
                // The old lists are passed to removeShapes before they are cleared so that their
                // overlays leave the map.
                removeShapes(searchCircles, searchPolygons, searchPolylines);
                if (searchCircles == null){
                    searchCircles = new ArrayList<Circle>();
                }else {
                    searchCircles.clear();
                }

                if (searchPolygons == null){
                    searchPolygons = new ArrayList<Polygon>();
                }else {
                    searchPolygons.clear();
                }

                if (searchPolylines == null){
                    searchPolylines = new ArrayList<Polyline>();
                }else {
                    searchPolylines.clear();
                }

                if (CollectionUtils.isEmpty(list)) return;
                List<LatLng> points = new ArrayList<>();
                for (SearchReturnAreaListResponse response : list) {

                    if (response.getShapeType() == 1) {
                        // Area type 5 switches the circle fill from color_B6DEF9_40 to
                        // color_FED033_40.
                        int color = response.getAreaType() == 5 ? R.color.color_FED033_40 : R.color.color_B6DEF9_40;
                        LatLng latLng = new LatLng(response.getCenterLocation().get(1),response.getCenterLocation() .get(0));
                        searchCircles.add(mapView.addCircle(latLng, response.getRadius(), ResourceUtils.getColor(color)
                                , ResourceUtils.getColor(R.color.transparent)));
                    } else {
                        points.clear();
                        if (CollectionUtils.isEmpty(response.getRegionLocations())){
                            continue;
                        }
                        for (SearchReturnAreaListResponse.RegionLocationsBean bean : response.getRegionLocations()) {
                            if (CollectionUtils.isEmpty(bean.getLocation()) || bean.getLocation().size() < 2) //错误的数据
                                continue;
                            points.add(new LatLng(bean.getLocation().get(1), bean.getLocation().get(0)));
                        }

                        int color = R.color.color_B6DEF9_40;
                        int drawable = R.mipmap.return_line_normal;
                        int width = 20;
                        // Area type 5 also switches to the return_line_recommend texture at width
                        // 38; every other type uses return_line_normal at width 20.
                        if (response.getAreaType() == 5) {
                            color = R.color.color_FED033_40;
                            drawable = R.mipmap.return_line_recommend;
                            width = 38;
                        }
                        searchPolygons.add(mapView.addPolygon(points, width, ResourceUtils.getColor(R.color.transparent)
                                , ResourceUtils.getColor(color)));
                        searchPolylines.add(mapView.addPolyline(points, drawable, width));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        BackgroundTasks.Companion.getInstance().execute(r);
    }

    /**
     * Removes the overlays from the map but leaves the lists unchanged; null lists are skipped.
     */
    private void removeShapes(final List<Circle> circles, final List<Polygon> polygons, final List<Polyline> polylines) {
        if (polylines != null) {
            for (Polyline polyline : polylines) {
                polyline.remove();
            }
        }
        if (polygons != null) {
            for (Polygon polygon : polygons) {
                polygon.remove();
            }
        }

        if (circles != null) {
            for (Circle circle : circles) {
                circle.remove();
            }
        }
    }

    /**
     * 显示搜索区域
     */
    public void showSearchAreas(List<SearchReturnAreaListResponse> responses){
        // Replaces rather than adds: drawSearchShapes removes the earlier search shapes before
        // drawing the new ones.
        drawSearchShapes(responses);
    }

    /**
     * 清除搜索区域
     */
    public void clearSearchAreas() {
        // This runs on the calling thread rather than through BackgroundTasks, so a search drawing
        // that is still queued can add shapes after this clear.
        try {
            if (searchCircles != null) {
                for (Circle circle : searchCircles) {
                    circle.remove();
                }
                searchCircles.clear();
            }

            if (searchPolygons != null) {
                for (Polygon polygon : searchPolygons) {
                    polygon.remove();
                }
                searchPolygons.clear();
            }

            if (searchPolylines != null) {
                for (Polyline polyline : searchPolylines) {
                    polyline.remove();
                }
                searchPolylines.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除非运营区
     */
    public void clearAreaOverlays() {
        // The zoom state is not reset, so while areaZoomState stays 1 a later updateAreaVisibility
        // at zoom 14 or below returns early and redraws nothing until the zoom crosses 14 and
        // comes back.
        if (!CollectionUtils.isEmpty(areaPolylines)) {
            for (int i = 0; i < areaPolylines.size(); i++) {
                areaPolylines.get(i).getPolyline().remove();
            }
            areaPolylines.clear();
        }

        if (!CollectionUtils.isEmpty(areaPolygons)) {
            for (int i = 0; i < areaPolygons.size(); i++) {
                areaPolygons.get(i).getPolygon().remove();
            }
            areaPolygons.clear();
        }
    }

    /**
     * Returns true as soon as one stored line is invisible; returns false when the list is null or
     * empty or when every line is visible.
     */
    public boolean isOperatePolylineHidden() {
        if (!CollectionUtils.isEmpty(operatePolylines)){
            for (int i = 0; i < operatePolylines.size(); i++) {
                if (!operatePolylines.get(i).getPolyline().isVisible()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true when at least one non-null stored line is visible; null entries are skipped.
     */
    public boolean hasVisibleAreaPolylines() {
        if (!CollectionUtils.isEmpty(areaPolylines)){
            for (int i = 0; i < areaPolylines.size(); i++) {
                if (areaPolylines.get(i).getPolyline()!=null) {
                    if (areaPolylines.get(i).getPolyline().isVisible()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 清除运营区
     */
    public void clearOperateOverlays() {
        // As with clearAreaOverlays, operateZoomState is left unchanged, so
        // updateOperateVisibility redraws nothing until the zoom crosses the threshold again.
        if (!CollectionUtils.isEmpty(operatePolylines)) {
            for (int i = 0; i < operatePolylines.size(); i++) {
                operatePolylines.get(i).getPolyline().remove();
            }
            operatePolylines.clear();
        }

        if (!CollectionUtils.isEmpty(operatePolygons)) {
            for (int i = 0; i < operatePolygons.size(); i++) {
                operatePolygons.get(i).getPolygon().remove();
            }
            operatePolygons.clear();
        }
    }

    /**
     * Only removes the overlays; drawFenceShapes empties the lists after calling this.
     */
    private void clearFences() {
        if (fencePolylines != null) {
            for (Polyline polyline : fencePolylines) {
                polyline.remove();
            }
        }
        if (fencePolygons != null) {
            for (Polygon polygon : fencePolygons) {
                polygon.remove();
            }
        }
        if (fenceCircles != null) {
            for (Circle circle : fenceCircles) {
                circle.remove();
            }
        }
    }
}
