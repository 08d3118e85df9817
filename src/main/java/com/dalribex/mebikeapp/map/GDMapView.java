/*
 * Wraps an AMap texture map view in one component. At construction it sets up the map once and
 * registers itself as the map's click, marker, camera, load and location listener, then passes
 * each event on to a callback field set by the caller. Location fixes come from the shared
 * LocationHelper and move a single location marker, which is handed to a lazily created
 * orientation sensor helper. Walking and riding routes are requested asynchronously through
 * RouteSearch, and the on*RouteSearched methods close the loading dialog and pass the first path
 * on. Drawing helpers add markers, circles, polylines and polygons, and the camera callbacks keep
 * an idle flag that callers can poll.
 */
package com.dalribex.mebikeapp.map;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.dialog.RouteLoadingDialog;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.List;
import java.util.ListIterator;

public class GDMapView extends TextureMapView implements AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, RouteSearch.OnRouteSearchListener,
        AMap.OnMapClickListener, LocationHelper.LocationListener, AMapGestureListener, AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener {

    private boolean                       locationAble;
    private AMap                          map;
    private MarkerClickListener           markerClickCallback;
    private MarkerOrientationSensor       sensorHelper;
    private RouteSearchListener           routeResultCallback;
    private InfoWindowAdapter             infoWindowCallback;
    private LocationHelper                locationHelper;
    private AddressLocationListener       locationBackCallback;
    private RouteSearch                   routeSearch;
    private RouteLoadingDialog            progDialog;
    private MapStableListener             mapStableCallback;
    private Marker                        locationMarker;
    private CameraChangeFinishListener    cameraFinishCallback;
    private CameraChangeListener          cameraChangeCallback;
    /**
     * False from construction until the first onCameraChangeFinish. After that it is cleared by
     * each onCameraChange and set again when the move finishes.
     */
    private boolean                       cameraIdle = false;
    private UiSettings                    uiSettings;

    /**
     * Field initializers run after super() returns and before the constructor body calls init(),
     * so this listener and the adapter below are already non-null when initMap registers them.
     */
    AMap.OnInfoWindowClickListener infoWindowClickListener =  new AMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            if (marker!=null && infoWindowCallback!=null) {
                infoWindowCallback.onInfoWindowClick(marker);
            }
        }
    };

    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {

            // With no callback set, null is returned and the map gets no custom view for the
            // marker.
            if (null != infoWindowCallback) {
                return infoWindowCallback.getInfoWindow(marker);
            }
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Always null, so content-only customization is never supplied; any custom view comes
            // only from getInfoWindow.
            return null;
        }
    };

    private MapClickListener       mapClickCallback;

    public GDMapView(Context context) {
        super(context);
        // Each constructor runs the same init(), so the map is configured the same way however the
        // view is inflated or built.
        init();
    }

    public GDMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GDMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void initSensorHelper() {
        // Starts sensor listening as soon as the helper exists; onDestroy stops it.
        sensorHelper = new MarkerOrientationSensor(getContext());
        if (sensorHelper != null) {
            sensorHelper.startListening();
        }
    }

    private void initMap() {
        // If the map instance is null, all of this is skipped and uiSettings stays null, which
        // setScrollGesturesEnabled later tolerates.
        if (map != null) {
            uiSettings = map.getUiSettings();
            uiSettings.setCompassEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setGestureScaleByMapCenter(true);
            if (AppState.locationConfig != null) {
                CameraPosition position = new CameraPosition.Builder().target(AppState.locationConfig.getLatLng()).build();
                AMapOptions options = new AMapOptions();
            }
            map.showBuildings(false);
            // Zoom 18 lies inside the 10–20 range set just below.
            map.animateCamera(CameraUpdateFactory.zoomTo(18f));
            map.setMaxZoomLevel(20);
            map.setMinZoomLevel(10);
            map.setAMapGestureListener(this);
            map.setMyLocationEnabled(false);
            map.setOnMapClickListener(this);
            map.setOnMarkerClickListener(this);
            map.setOnMapLoadedListener(this);
            map.setOnCameraChangeListener(this);
            map.setOnMyLocationChangeListener(this);
            map.setInfoWindowAdapter(infoWindowAdapter);
            map.setOnInfoWindowClickListener(infoWindowClickListener);
        }
        // During construction locationAble is still false, so this call only records false and
        // attaches nothing; callers must call setLocationAble(true) themselves to enable location.
        setLocationAble(locationAble);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // removeOnGlobalLayoutListener needs API 16, so below that the listener is
                    // never removed and runs on every layout pass without recentering.
                    if (Build.VERSION.SDK_INT >= 16) {
                        // The map's center point is pinned to the middle of the view. For example,
                        // a 1080×1920 view gives (540, 960).
                        int w = getWidth() / 2;
                        int h = getHeight() / 2;
                        int x = w;
                        int y = h;
                        getMap().setPointToCenter(x, y);
                        // Removed after the first successful pass, so later layout changes do not
                        // reset the center point.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    private void init() {
        // Caches the map in the field before initMap reads it.
        getMap();// 获取地图实例
        initMap();
        initRouteSearch();
    }

    private void initRouteSearch() {
        routeSearch = new RouteSearch(getContext());
        routeSearch.setRouteSearchListener(this);
    }

    private void showProgDialog() {
        // One dialog is created lazily and reused for every later route search.
        if (progDialog == null) {
            progDialog = new RouteLoadingDialog(getContext());
        }
        progDialog.show();
    }

    public CircleOptions buildCircleOptions(LatLng latLng, int radius, int fillColor, int strokeColor) {
        CircleOptions options = new CircleOptions();
        options.center(latLng);
        // Stroke width is fixed at 0 whatever strokeColor is passed, and the radius is in metres
        // as AMap defines it.
        options.strokeWidth(0);
        options.fillColor(fillColor);
        options.strokeColor(strokeColor);
        options.radius(radius);
        return options;
    }


    private void dismissProgDialog() {
        // Safe to call when no dialog was ever shown; it only dismisses a dialog that is currently
        // visible.
        if (progDialog != null && progDialog.isShowing()) {
            progDialog.dismiss();
        }
    }


    @Override
    public void onDoubleTap(float x, float y) {
    }

    @Override
    public void onDown(float x, float y) {
    }

    @Override
    public void onFling(float x, float y) {
    }

    @Override
    public void onLongPress(float x, float y) {
    }

    public LocationConfig getCenterLocationConfig() {
        LocationConfig lc = new LocationConfig();
        // Uses the field directly, so the map must be non-null. The view's center pixel, for
        // example (540, 960) on 1080×1920, is projected back to the LatLng under it.
        Projection projection = map.getProjection();
        Point point = new Point(getWidth() / 2, getHeight() / 2);
        LatLng latLng = projection.fromScreenLocation(point);
        lc.setLatLng(latLng);
        return lc;
    }

    public Marker getLocationMarker() {
        return locationMarker;
    }

    @Override
    public AMap getMap() {
        // Caches the parent's map so every later call and the field refer to the same instance.
        if (map == null) {
            map = super.getMap();
        }
        return map;
    }

    public RouteLoadingDialog getProgDialog() {
        return progDialog;
    }

    public MarkerOrientationSensor getSensorHelper() {
        // Created and started on first use, which is usually the first showLocationMarker.
        if (sensorHelper == null) {
            initSensorHelper();
        }
        return sensorHelper;
    }

    @Override
    public void onDestroy() {
        // Stops the sensor and detaches this view from the singleton location helper before the
        // parent is destroyed, so no location callback reaches a destroyed view.
        if (sensorHelper != null) {
            sensorHelper.stopListening();
        }
        if (locationHelper != null) {
            locationHelper.removeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        // Bus and drive searches are never issued by searchRoute; these handlers only close the
        // dialog.
        dismissProgDialog();
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        cameraIdle = false;
        if (cameraChangeCallback != null) {
            cameraChangeCallback.onCameraChange(cameraPosition);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        cameraIdle = true;
        if (cameraFinishCallback != null) {
            cameraFinishCallback.onCameraChangeFinish(position);
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int i) {
        dismissProgDialog();
    }

    @Override
    public void onLocation(LocationConfig connfig) {
        // Moves or creates the location marker first, then forwards the fix to the caller.
        showLocationMarker(connfig.getLatLng());
        if (locationBackCallback != null) {
            locationBackCallback.onLocationResult(connfig);
        }
    }

    @Override
    public void onError(String desc) {
        if (locationBackCallback != null) {
            // Location errors are reported through the address callback using the description
            // text.
            locationBackCallback.onAddressResult(desc);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mapClickCallback != null) {
            mapClickCallback.onMapClick(latLng);
        }
    }



    @Override
    public void onMapLoaded() {
        // Location starts here only if setLocationAble(true) was called before the map finished
        // loading.
        if (locationAble && locationHelper != null) {
            locationHelper.startLocation();
        }
    }


    @Override
    public void onMapStable() {
        if (mapStableCallback != null) {
            mapStableCallback.onMapStable();
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        if (markerClickCallback != null) {
            markerClickCallback.onMarkerClick(marker);
        }
        // Returning true marks the click as handled, so the map skips its own default marker-click
        // handling.
        return true;
    }

    @Override
    public void onMyLocationChange(Location location) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        // The dialog is dismissed before the status check, so it closes on failure as well.
        dismissProgDialog();
        // The code treats status 1000 as success. Any other status gives neither a toast nor a
        // callback, only the scroll reset at the end.
        if (i == 1000) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                if (rideRouteResult.getPaths().size() > 0) {
                    // Only the first path is used. Its distance is truncated to int, so 1234.9
                    // becomes 1234.
                    RidePath ridePath = rideRouteResult.getPaths().get(0);
                    int dis = (int) ridePath.getDistance();
                    if (routeResultCallback != null) {
                        routeResultCallback.onRideRouteResult(true, dis, ridePath, rideRouteResult.getStartPos(), rideRouteResult.getTargetPos());
                    }
                } else {
                    ToastUtils.showLibToastRes(getContext(), R.string.no_result);
                }
            } else {
                ToastUtils.showLibToastRes(getContext(), R.string.no_result);
            }
        }
        // Scroll gestures are re-enabled whatever the outcome of the search.
        setScrollGesturesEnabled(true);
    }

    @Override
    public void onScroll(float x, float y) {
    }

    @Override
    public void onSingleTap(float x, float y) {
    }

    @Override
    public void onUp(float x, float y) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        dismissProgDialog();
        if (i == 1000) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    // Same flow as the ride handler: status 1000, then the first path, truncated
                    // distance, a no_result toast when paths are null or empty, and scroll
                    // re-enabled at the end.
                    WalkPath ridePath = walkRouteResult.getPaths().get(0);
                    int dis = (int) ridePath.getDistance();
                    if (routeResultCallback != null) {
                        routeResultCallback.onWalkRouteResult(true, dis, ridePath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
                    }
                } else {
                    ToastUtils.showLibToastRes(getContext(), R.string.no_result);
                }
            } else {
                ToastUtils.showLibToastRes(getContext(), R.string.no_result);
            }
        }
        setScrollGesturesEnabled(true);
    }

    public void setInfoWindowCallback(InfoWindowAdapter cb) {
        infoWindowCallback = cb;
    }

    /**
     * Despite the parameter name, true enables location. The helper singleton is attached once and
     * is not detached when this is set to false, only when the view is destroyed.
     */
    public void setLocationAble(boolean disable) {
        locationAble = disable;
        if (!disable) {
            return;
        }
        // The helper is attached only once. Later calls with true reuse it, and calls with false
        // leave it attached.
        if (locationHelper == null) {
            locationHelper = LocationHelper.getInstance();
            locationHelper.addListener(this);
        }
    }

    public void setLocationBackCallback(AddressLocationListener callback) {
        this.locationBackCallback = callback;
    }

    public void setMapStableCallback(MapStableListener mapStableCallback) {
        this.mapStableCallback = mapStableCallback;
    }

    public void setOnAnimatorCallback(LocationConfigListener callback) {
    }

    public void setOnCameraChangeCallback(CameraChangeListener callback) {
        cameraChangeCallback = callback;
    }

    public void setOnCameraChangeFinishCallback(CameraChangeFinishListener callback) {
        cameraFinishCallback = callback;
    }

    public void setOnMapClickListener(MapClickListener mapClickCallback) {
        this.mapClickCallback = mapClickCallback;
    }

    public void setOnMarkerClickListener(MarkerClickListener callback) {
        markerClickCallback = callback;
    }

    public void setOnSearchRouteResultCallback(RouteSearchListener callback) {
        routeResultCallback = callback;
    }

    public void setScrollGesturesEnabled(boolean scrollEnable) {
        // uiSettings is null when the map was null at init; the resulting exception is swallowed
        // and the call does nothing.
        try {
            uiSettings.setScrollGesturesEnabled(scrollEnable);
        } catch (Throwable t) {
        }
    }

    // routeMode 3 = walking, 4 = riding
    public void searchRoute(int routeMode, LatLonPoint start, LatLonPoint end, boolean dialog) {
        // Searches run asynchronously. The result arrives in onWalkRouteSearched or
        // onRideRouteSearched, which close this dialog.
        if (dialog) {
            showProgDialog();
        }
        setScrollGesturesEnabled(true);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // Only modes 3 and 4 issue a query; any other value sends nothing.
        if (routeMode==3) {
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
            routeSearch.calculateWalkRouteAsyn(query);
        } else if (routeMode==4) {
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
            routeSearch.calculateRideRouteAsyn(query);
        }
    }

    public Circle addCircle(LatLng latLng, int radius, int fillColor, int strokeColor) {
        return map.addCircle(buildCircleOptions(latLng, radius, fillColor, strokeColor));
    }

    public Polyline addPolyline(List<LatLng> list, int bitmap1, int width) {
        // Returns null for an empty list, and nothing is drawn.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        if (list!=null && list .size()>0) {
            // Appends the first point to the end of the caller's own list, so the line closes back
            // on its start and the passed list grows by one element.
            list.add(list.get(0));
        }
        PolylineOptions options = new PolylineOptions();
        options.addAll(list);
        // The line is drawn with a texture decoded from the given resource id, not with a solid
        // color.
        options.setCustomTexture(MapUtil.bitmapFromResource(bitmap1));
        Polyline polyline = map.addPolyline(options);
        polyline.setWidth(width);
        polyline.setGeodesic(true);
        return polyline;
    }

    public Polygon addPolygon(List<LatLng> latLngs, int stroke, int color, int fill) {
        if (CollectionUtils.isEmpty(latLngs)) {
            return null;
        }
        PolygonOptions options = new PolygonOptions();
        options.addAll(latLngs);
        options.strokeWidth(stroke).strokeColor(color).fillColor(fill);
        Polygon polygon = map.addPolygon(options);
        return polygon;
    }

    public void showLocationMarker(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // An existing, unremoved marker is moved and raised above other overlays instead of
        // creating a second one.
        if (locationMarker != null && !locationMarker.isRemoved()) {
            locationMarker.setPosition(latLng);
            locationMarker.setToTop();
            return;
        }
        BitmapDescriptor des = MapUtil.bitmapFromResource(R.mipmap.location);
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        // The icon is centered on the point, unlike addMarker's bottom-center anchor.
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        locationMarker = map.addMarker(options);
        // The new marker cannot be clicked, so onMarkerClick never receives it. It is passed to
        // the sensor helper, which is started lazily if it is not yet running.
        locationMarker.setClickable(false);
        getSensorHelper().setMarker(locationMarker);
    }

    public Marker addMarker(LatLng latLng, int iconId, boolean infoWin, boolean drag) {
        // Returns null when the map or point is null or iconId is 0. The anchor (0.5, 1.0) puts
        // the icon's bottom center on the point.
        if (map != null && latLng != null && (iconId != 0)) {
            BitmapDescriptor des = BitmapDescriptorFactory.fromResource(iconId);
            MarkerOptions options = new MarkerOptions().icon(des).position(latLng).infoWindowEnable(infoWin).anchor(0.5f, 1.0f).draggable(drag);
            return map.addMarker(options);
        }
        return null;
    }

    public Marker addMarkerWithAnchor(LatLng latLng, int iconId, boolean infoWin, boolean drag, float anchorU, float anchorV) {
        if (map != null && latLng != null) {
            BitmapDescriptor des = BitmapDescriptorFactory.fromResource(iconId);
            // A zero anchor falls back to the default, 0.5 horizontally and 1 vertically. As a
            // result, passing 0 can never place the left or top edge on the point.
            MarkerOptions options = new MarkerOptions().icon(des).position(latLng).infoWindowEnable(infoWin).anchor(anchorU != 00 ? anchorU : 0.5f, anchorV != 0 ? anchorV : 1f).draggable(drag);
            return map.addMarker(options);
        }
        return null;
    }

    public Marker addViewMarker(LatLng latLng, View view, boolean infoWin, boolean drag, float anchorU, float anchorV) {
        if (map != null && latLng != null) {
            // The icon is rendered from the view's state at the moment of this call.
            BitmapDescriptor des = BitmapDescriptorFactory.fromView(view);
            MarkerOptions options = new MarkerOptions().icon(des).position(latLng).infoWindowEnable(infoWin).anchor(anchorU != 0 ? anchorU : 0.5f, anchorV != 0 ? anchorV : 1f).draggable(drag);
            return map.addMarker(options);
        }
        return null;
    }

    public Marker addSimpleMarker(LatLng latLng, int iconId, boolean infoWindow) {
        return addMarker(latLng, iconId, infoWindow, false);
    }

    public Marker addMarkerWithOffset(LatLng latLng, int iconId, boolean infoWin, float anchorU, float anchorV) {
        return addMarkerWithAnchor(latLng, iconId, infoWin, false, anchorU, anchorV);
    }

    public Marker addSimpleViewMarker(LatLng latLng, View view, boolean infoWindow) {
        // Passing 0, 0 selects the default bottom-center anchor.
        return addViewMarker(latLng, view, infoWindow, false, 0, 0);
    }

    public void removeMarkers(List<Marker> markers) {
        try {
            // Each non-null marker is removed from the map and from the list. The final clear()
            // also drops any null entries.
            if (!CollectionUtils.isEmpty(markers)) {
                ListIterator<Marker> li = markers.listIterator();
                while (li.hasNext()) {
                    Marker next = li.next();
                    if (next != null) {
                        next.destroy();
                        li.remove();
                    }
                }
                markers.clear();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // On any failure the list is still emptied, even if some markers were not destroyed.
            markers.clear();
        }
    }

    public boolean isCameraIdle() {
        return cameraIdle;
    }
}
