/*
 * Draws the map overlays shown during a ride: one forbidden-return area, operation-area fences and
 * the bike marker. It also reports when the user pans the map centre far enough. moveCameraTo sets
 * the target point and, through its animation callback, the cameraIdle flag and the reference
 * centre. onMapStable reads both to decide whether to notify the LocationCallback. The zoom
 * methods fit the camera to the stored points plus the target, so moveCameraTo and the
 * area-building methods must run before them.
 */
package com.dalribex.mebikeapp.feature.usebike;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.WalkPath;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.response.MarkerBean;
import com.dalribex.mebikeapp.data.response.area.ForbiddenAreaLatLng;
import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;
import com.dalribex.mebikeapp.data.response.order.OrderDetailsResponse;
import com.dalribex.mebikeapp.map.AddressLocationListener;
import com.dalribex.mebikeapp.map.AreaOverlayManager2;
import com.dalribex.mebikeapp.map.CameraChangeFinishListener;
import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.map.InfoWindowAdapter;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.map.MapClickListener;
import com.dalribex.mebikeapp.map.MapStableListener;
import com.dalribex.mebikeapp.map.MarkerClickListener;
import com.dalribex.mebikeapp.map.RouteSearchListener;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class UseBikeMapController extends AreaOverlayManager2
    implements RouteSearchListener, MarkerClickListener, InfoWindowAdapter, MapClickListener, MapStableListener, CameraChangeFinishListener, AddressLocationListener {

  /**
   * Latest map-centre configuration read in onMapStable; it is what the LocationCallback receives.
   */
  private LocationConfig centerLocation;

  private View infoWindowView;

  /**
   * Point set by moveCameraTo; every zoomTo method adds it to the bounds, so moveCameraTo must run
   * before zooming.
   */
  private LatLng targetLatLng;

  private Marker bikeMarker;

  private LocationCallback locationCallback;

  /**
   * Time of the last accepted onMapStable call, used to drop calls less than 500 ms apart.
   */
  private long lastStableTime;

  private Handler handler;

  /**
   * False while a moveCameraTo animation runs and before the first one ends, so onMapStable
   * reports nothing in that time.
   */
  private boolean cameraIdle = false;

  /**
   * Distance in metres the centre must move from lastCenter before the callback fires; onMapStable
   * resets it from the zoom level.
   */
  private int moveThreshold = 1500;

  /**
   * Centre the next move is measured from; it is set when a moveCameraTo animation finishes and
   * after each move past the threshold.
   */
  private LatLng lastCenter;

  private LatLng centerLatLng;

  private int paddingTop;

  private int paddingBottom;

  private Polyline forbiddenPolyline;

  private Polygon forbiddenPolygon;

  /**
   * Closed ring of the forbidden-return area, with the first point repeated at the end.
   */
  private List<LatLng> forbiddenPoints;

  /**
   * Points of every drawn operation area, each area closed by its own first point, kept for
   * zoomToOperationArea.
   */
  private List<LatLng> operationPoints;

  /**
   * One fill polygon per drawn operation area, paired with the border line at the same index in
   * operationPolylines2.
   */
  private List<Polygon> operationPolygons2;

  private List<Polyline> operationPolylines2;

  public UseBikeMapController(GDMapView mapView) {
    super(mapView);

    bindMapCallbacks();

    // The Handler binds to the constructing thread's Looper, so the controller must be created on
    // a thread that has one; onMapStable posts to it.
    handler = new Handler();
    try {
      // Starts at zoom 18; any failure is printed and construction continues.
      mapView.getMap().animateCamera(CameraUpdateFactory.zoomTo(18));
    } catch (Throwable e) {
      e.printStackTrace();
    }
    this.cameraIdle = false;
  }

  private void bindMapCallbacks() {
    mapView.setOnSearchRouteResultCallback(this);
    mapView.setOnMarkerClickListener(this);
    mapView.setInfoWindowCallback(this);
    mapView.setOnMapClickListener(this);
    mapView.setMapStableCallback(this);
    mapView.setOnCameraChangeFinishCallback(this);
  }

  /**
   * Rebuilds the forbidden-return area despite its name. If the list is non-empty and a line is
   * already drawn, the existing drawing is kept. Otherwise the old polygon and line are removed,
   * and an empty or null list leaves the area cleared.
   */
  public void removeAreaPolylines(List<OrderDetailsResponse.DataBean.RegionLocation> regionLocations) {
    if (!CollectionUtils.isEmpty(regionLocations)) {
      if (forbiddenPolyline != null) {
        return;
      }
    }
    if (forbiddenPolygon != null) {
      forbiddenPolygon.remove();
      forbiddenPolygon = null;
    }
    if (forbiddenPolyline != null) {
      forbiddenPolyline.remove();
      forbiddenPolyline = null;
    }
    if (forbiddenPoints == null) forbiddenPoints = new ArrayList<>();
    else forbiddenPoints.clear();
    if (CollectionUtils.isEmpty(regionLocations)) return;
    int size = regionLocations.size();
    for (int i = 0; i < size; i++) {
      // Each location is [longitude, latitude], so [120.1, 30.2] becomes LatLng(30.2, 120.1);
      // entries with fewer than two values are skipped.
      if (regionLocations.get(i).getLocation().size() >= 2) {
        LatLng point = new LatLng(regionLocations.get(i).getLocation().get(1), regionLocations.get(i).getLocation().get(0));
        forbiddenPoints.add(point);
      }
    }
    if (CollectionUtils.isEmpty(forbiddenPoints)) {
      return;
    }
    // The ring is closed by repeating the first kept point.
    forbiddenPoints.add(forbiddenPoints.get(0));
    forbiddenPolygon = mapView.addPolygon(forbiddenPoints, 22, Color.parseColor("#00000000"), ResourceUtils.getColor(R.color.color_C7C7C7_40));
    forbiddenPolyline = mapView.addPolyline(forbiddenPoints, R.mipmap.forbidden_return_line, 22);
  }

  /**
   * Draws one fill polygon and one border line per operation area, but only when none are drawn
   * yet; clearOperationAreas must run first to redraw. clearFences also creates the lists the loop
   * adds to. areaVos must not be null.
   */
  public void removeOperatePolylines(List<OperationAreaResponse.DataBean.AreaVosBean> areaVos) {
    if (hasOperationArea()) {
      return;
    }
    clearFences();
    operationPoints = new ArrayList<>();
    List<LatLng> onePoints = new ArrayList<>();
    for (OperationAreaResponse.DataBean.AreaVosBean areaVosBean : areaVos) {
      List<OperationAreaResponse.DataBean.AreaVosBean.RegionLocationsBean> regionLocations = areaVosBean.getRegionLocations();
      if (CollectionUtils.isEmpty(regionLocations)) continue;
      // onePoints is reused per area, while operationPoints keeps growing across areas. Each
      // polygon is built only from its own area's points.
      onePoints.clear();
      for (OperationAreaResponse.DataBean.AreaVosBean.RegionLocationsBean locationsBean : regionLocations) {
        if (CollectionUtils.isEmpty(locationsBean.getLocation())) {
          continue;
        }
        // Same [longitude, latitude] order as the forbidden area.
        if (locationsBean.getLocation().size() >= 2) {
          LatLng latLng = new LatLng(locationsBean.getLocation().get(1), locationsBean.getLocation().get(0));
          onePoints.add(latLng);
        }
      }
      if (CollectionUtils.isEmpty(onePoints)) {
        continue;
      }
      operationPoints.addAll(onePoints);
      operationPoints.add(onePoints.get(0));
      List<LatLng> ring = new ArrayList<>(onePoints);
      ring.add(onePoints.get(0));
      operationPolygons2.add(mapView.addPolygon(ring, 22, Color.parseColor("#00000000"), ResourceUtils.getColor(R.color.color_FFAD52_30)));
      // The border line gets the open point list, while the polygon gets the ring closed by its
      // first point.
      operationPolylines2.add(mapView.addPolyline(onePoints, R.mipmap.operation_line, 22));
    }
  }


  /**
   * Removes all operation polygons and lines from the map and empties their lists, creating the
   * lists if they are still null. operationPoints is left as it is, and exceptions are printed and
   * swallowed.
   */
  public void clearFences() {
    try {
      if (operationPolygons2 == null) {
        operationPolygons2 = new ArrayList<>();
      } else {
        for (Polygon polygon : operationPolygons2) {
          polygon.remove();
        }
        operationPolygons2.clear();
      }

      if (operationPolylines2 == null) {
        operationPolylines2 = new ArrayList<>();
      } else {
        for (Polyline polyline : operationPolylines2) {
          polyline.remove();
        }
        operationPolylines2.clear();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean hasOperationArea() {
    return !CollectionUtils.isEmpty(operationPolygons2);
  }

  @Override
  public void onMapStable() {
    // Calls within 500 ms of the last accepted one are ignored. The rest runs 100 ms later on the
    // handler, where both idle checks must still hold.
    if (System.currentTimeMillis() - lastStableTime < 500) return;
    lastStableTime = System.currentTimeMillis();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!cameraIdle) return;
        if (!mapView.isCameraIdle()) return;
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
        // The zoom is truncated before it picks the threshold. Zoom 15 and up gives 1000 m, 12 to
        // 14 gives 1600 m, and below 12 gives 3000 m. At zoom 16.7, for example, the level becomes
        // 16, so a 1200 m pan reports a move and a 900 m pan does not.
        int zoom = (int) cameraPosition.zoom;
        if (zoom >= 15) moveThreshold = 1000;
        else if (zoom >= 12) moveThreshold = 1600;
        else moveThreshold = 3000;
        centerLocation = mapView.getCenterLocationConfig();
        LatLng cur = centerLocation.getLatLng();
        centerLatLng = cur;
        float distance = AMapUtils.calculateLineDistance(lastCenter, cur);
        // Shorter moves keep lastCenter, so several short pans in one direction add up until one
        // crosses the threshold. lastCenter updates even with no callback set, but search areas
        // are cleared only when one is set.
        if (moveThreshold <= distance) {
          lastCenter = cur;
          if (locationCallback != null) {
            clearSearchAreas();
            locationCallback.onLocationSettled(centerLocation, true);
          }
        }
      }
    }, 100);
  }

  @Override
  public void onLocationResult(LocationConfig location) {

  }

  @Override
  public void onRideRouteResult(boolean success, int startTo, RidePath ridePath, LatLonPoint from, LatLonPoint to) {

  }

  @Override
  public void onWalkRouteResult(boolean success, int startTo, WalkPath walkPath, LatLonPoint from, LatLonPoint to) {

  }

  public void zoomToOperationArea() {
    if (CollectionUtils.isEmpty(operationPoints)) {
      return;
    }
    LatLngBounds.Builder builder = LatLngBounds.builder();
    builder.include(targetLatLng);
    for (LatLng latLng : operationPoints) {
      builder.include(latLng);
    }
    // The bounds cover the target and every operation point, with 100 on the left and right and
    // the configured top and bottom padding.
    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 100, 100, paddingTop, paddingBottom);
    mapView.getMap().animateCamera(cameraUpdate);
  }

  public void zoomToForbiddenArea() {
    if (CollectionUtils.isEmpty(forbiddenPoints)) {
      return;
    }
    LatLngBounds.Builder builder = LatLngBounds.builder();
    builder.include(targetLatLng);
    if (CollectionUtils.isEmpty(forbiddenPoints)) {
      return;
    }
    for (LatLng latLng : forbiddenPoints) {
      builder.include(latLng);
    }
    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 100, 100, paddingTop, paddingBottom);
    mapView.getMap().animateCamera(cameraUpdate);
  }

  /**
   * Fits the camera to the forbidden area with this id, taken from the base class's list. If ids
   * repeat, the last match wins; an unknown id or an empty area does nothing.
   */
  public void zoomToForbiddenAreaById(int id) {
    List<ForbiddenAreaLatLng> forbiddenAreaLatLngList = getForbiddenAreas();
    if (forbiddenAreaLatLngList == null) {
      return;
    }
    List<LatLng> forbiddenPoints = null;
    for (int i = 0; i < forbiddenAreaLatLngList.size(); i++) {
      if (id == forbiddenAreaLatLngList.get(i).getForbiddenAreaId()) {
        forbiddenPoints = forbiddenAreaLatLngList.get(i).getLatLngs();
      }
    }
    if (CollectionUtils.isEmpty(forbiddenPoints)) {
      return;
    }
    LatLngBounds.Builder builder = LatLngBounds.builder();
    builder.include(targetLatLng);
    if (CollectionUtils.isEmpty(forbiddenPoints)) {
      return;
    }
    for (LatLng latLng : forbiddenPoints) {
      builder.include(latLng);
    }
    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 100, 100, paddingTop, paddingBottom);
    mapView.getMap().animateCamera(cameraUpdate);
  }

  public void setPaddingTop(int top) {
    paddingTop = top;
  }

  /**
   * Always moves the bike marker to the point. The camera animates there over 300 ms only when no
   * marker exists yet or force is true.
   */
  public void moveCameraTo(final double lat, final double lng, boolean force) {
    this.targetLatLng = new LatLng(lat, lng);
    if (bikeMarker == null || force) {
      this.cameraIdle = false;
      // A finished animation makes the target the new centre and the reference for onMapStable; a
      // cancelled one only marks the camera idle and keeps the old reference.
      mapView.getMap().animateCamera(CameraUpdateFactory.newLatLng(targetLatLng), 300, new AMap.CancelableCallback() {
        @Override
        public void onFinish() {
          centerLatLng = new LatLng(lat, lng);
          lastCenter = centerLatLng;
          cameraIdle = true;
        }

        @Override
        public void onCancel() {
          cameraIdle = true;
        }
      });
    }
    // A marker that was removed from the map is recreated and handed to the sensor helper; a live
    // one is moved and raised above the other markers.
    if (bikeMarker == null || bikeMarker.isRemoved()) {
      bikeMarker = mapView.addMarkerWithOffset(targetLatLng, R.mipmap.bike_location, true,
          0.5F, 0.5F);
      mapView.getSensorHelper().setMarker(bikeMarker);
    } else {
      bikeMarker.setPosition(targetLatLng);
      bikeMarker.setToTop();
    }
  }

  public void setCameraIdle(boolean cameraIdle) {
    this.cameraIdle = cameraIdle;
  }

  public void setLocationCallback(LocationCallback callback) {
    locationCallback = callback;
  }

  public void setPaddingBottom(int _paddingBottom) {
    this.paddingBottom = _paddingBottom;
  }

  /** 清除运营区域 */
  @Override
  public void clearOperationAreas() {
    // Unlike clearFences, this also empties operationPoints and leaves null lists null. Afterwards
    // hasOperationArea is false, so removeOperatePolylines can draw again.
    if (operationPoints != null)
      operationPoints.clear();
    if (!CollectionUtils.isEmpty(operationPolygons2)) {
      for (Polygon polygon : operationPolygons2) {
        polygon.remove();
      }
      operationPolygons2.clear();
    }
    if (!CollectionUtils.isEmpty(operationPolylines2)) {
      for (Polyline polyline : operationPolylines2) {
        polyline.remove();
      }
      operationPolylines2.clear();
    }
  }

  @Override
  public void onMapClick(LatLng latLng) {
  }

  @Override
  public View getInfoWindow(Marker marker) {
    return infoWindowView;
  }

  @Override
  public void onMarkerClick(Marker marker) {
    if (marker == null) return;
    final MarkerBean markerBean = (MarkerBean) marker.getObject();
    if (markerBean == null) {
    }
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
  }

  @Override
  public void onAddressResult(String address) {
  }

  @Override
  public void onCameraChangeFinish(CameraPosition cameraPosition) {

  }

  /** 地图中心位置变化回调 */
  public interface LocationCallback {
    /**
     * Called only from onMapStable, after a move past the threshold, and centerChanged is always
     * true there.
     */
    void onLocationSettled(LocationConfig location, boolean centerChanged);
  }
}
