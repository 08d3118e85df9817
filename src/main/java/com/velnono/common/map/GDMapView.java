/*
 * Wraps an AMap map in a TextureMapView that sets itself up on construction. It caches the AMap,
 * turns off the compass, rotate, tilt and zoom-control UI, bounds zoom to 10–20, registers itself
 * for map, marker, camera, gesture and location events, and creates a RouteSearch that reports
 * back to it. Most events go to optional callbacks set through setters, and an event with no
 * callback is dropped. Walk and ride searches hand their first path to RouteResultCallback or show
 * a no-result toast, while bus and drive results are not passed on. Markers are built from
 * rendered Views, and the orientation helper is created lazily.
 */
package com.velnono.common.map;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.velnono.base.util.Utils;
import com.velnono.common.R;
import com.velnono.common.beans.LocationResponse;
import com.velnono.common.session.SessionState;
import com.velnono.common.flow.ToastUtils;

import java.util.List;
import java.util.ListIterator;

public class GDMapView extends TextureMapView implements AMap.OnMarkerClickListener, AMap.OnMapLoadedListener,
        RouteSearch.OnRouteSearchListener, AMap.OnMapClickListener, AMapGestureListener, AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener {

    /**
     * Filled by getMap, which initView calls first, so every later method sees the cached
     * instance.
     */
    private AMap aMap;
    /**
     * Set only when aMap was available in initMapSettings; setScrollGesturesEnabled swallows the
     * failure if it stayed null.
     */
    private UiSettings uiSettings;

    /**
     * Each holds at most one callback, replaced by its setter, and every forwarding handler checks
     * it for null first.
     */
    private OnCameraChangeListener cameraChangeCallback;
    private OnCameraChangeFinishListener cameraChangeFinishCallback;
    private MapClickCallback mapClickCallback;
    private MapStableCallback mapStableCallback;
    private RouteResultCallback routeResultCallback;
    private MarkerClickCallback markerClickCallback;
    private InfoWindowCallback infoWindowCallback;

    /**
     * Created and started on the first getSensorHelper call.
     */
    private SensorOrientationHelper sensorHelper;
    private RouteSearch routeSearch;

    private Marker locationMarker;


    /**
     * All three constructors run initView after the superclass constructor.
     */
    public GDMapView(Context context) {
        super(context);
        initView();
    }

    public GDMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public GDMapView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    /**
     * Creates the helper and immediately registers it for orientation sensor events.
     */
    private void initSensorHelper() {
        sensorHelper = new SensorOrientationHelper(getContext());
        if (sensorHelper != null) {
            sensorHelper.startListening();
        }
    }

    /**
     * 初始化地图设置
     */
    private void initMapSettings() {

        if (aMap != null) {
            uiSettings = aMap.getUiSettings();
            // Compass, location button, rotation, tilt and zoom buttons are switched off, so the
            // user can only pan and pinch-zoom.
            uiSettings.setCompassEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            // Pinch zoom scales around the map centre instead of around the fingers.
            uiSettings.setGestureScaleByMapCenter(true);
            aMap.showBuildings(false);

            // The initial zoom level comes from SessionState.getPageSize(). The 10–20 bounds are
            // applied right after this animation starts.
            aMap.animateCamera(CameraUpdateFactory.zoomTo(SessionState.getPageSize()));
            aMap.setMaxZoomLevel(20);
            aMap.setMinZoomLevel(10);
            aMap.setAMapGestureListener(this);
            aMap.setMyLocationEnabled(false);
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapLoadedListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMyLocationChangeListener(this);
            // The adapter and click listener are instance field initializers, which run after
            // super() and before the constructor calls initView, so both are already set here.
            aMap.setInfoWindowAdapter(infoWindowAdapter);
            aMap.setOnInfoWindowClickListener(infoWindowClickListener);

        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                try {
                    // removeOnGlobalLayoutListener exists only from API 16, so on older versions
                    // the listener stays registered and does nothing on each layout.
                    if (Build.VERSION.SDK_INT >= 16) {
                        // Once the view has a size, the map's centre point is set to the view's
                        // middle, e.g. a 1080×1920 view gives (540, 960). Removing the listener
                        // afterwards makes this run a single time.
                        int w = getWidth() / 2;
                        int h = getHeight() / 2;
                        getMap().setPointToCenter(w, h);
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initView() {
        // getMap must fill aMap before initMapSettings runs, which otherwise skips every map
        // setting and leaves uiSettings null.
        getMap();
        initMapSettings();
        initRouteSearch();
    }

    private void initRouteSearch() {

        // Search results come back through this view's four on*RouteSearched methods.
        routeSearch = new RouteSearch(getContext());
        routeSearch.setRouteSearchListener(this);
    }

    public LocationResponse getCenterLocationConfig() {
        LocationResponse config = new LocationResponse();
        // Converts the view's centre pixel to coordinates through the map projection. Before
        // layout, width and height are 0, so the top-left point (0, 0) is converted instead.
        LatLng latLng = aMap.getProjection().fromScreenLocation(new Point(getWidth() / 2, getHeight() / 2));
        config.setLatitude(latLng.latitude);
        config.setLongitude(latLng.longitude);
        return config;
    }

    public Marker getLocationMarker() {
        return locationMarker;
    }

    @Override
    public AMap getMap() {
        // Caches the superclass map so repeated calls, including those inside the layout listener,
        // return the same instance.
        if (aMap == null) {
            aMap = super.getMap();
        }
        return aMap;
    }

    public SensorOrientationHelper getSensorHelper() {
        // Lazy creation also starts listening, so the first call begins sensor updates and later
        // calls only return the helper.
        if (sensorHelper == null) {
            initSensorHelper();
        }
        return sensorHelper;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        // Bus results only reach the empty completion hook; nothing is forwarded and scroll
        // gestures are not touched.
        onRouteSearchDone();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraChangeCallback != null) {
            // Fires for every intermediate camera position during a move.
            cameraChangeCallback.onCameraChange(cameraPosition);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraChangeFinishCallback != null) {
            cameraChangeFinishCallback.onCameraChangeFinish(cameraPosition);
        }
    }

    @Override
    public void onDoubleTap(float x, float y) {

    }

    @Override
    public void onDown(float x, float y) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Drive results, like bus results, are not forwarded to any callback.
        onRouteSearchDone();


    }

    @Override
    public void onFling(float x, float y) {

    }

    @Override
    public void onLongPress(float x, float y) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mapClickCallback != null) {
            mapClickCallback.onMapClick(latLng);
        }
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapStable() {
        if (mapStableCallback != null) {
            mapStableCallback.onMapStable();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        if (markerClickCallback != null) {
            markerClickCallback.onMarkerClick(marker);
        }
        // Returning true marks the click as consumed, so the SDK does not run its own marker-click
        // handling even when no callback is set.
        return true;
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        onRouteSearchDone();
        // Non-success codes produce neither a toast nor a callback. A null result or path list and
        // an empty path list both show the no-result toast.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (rideRouteResult == null || rideRouteResult.getPaths() == null) {
                ToastUtils.showToast(R.string.no_result);
            } else if (rideRouteResult.getPaths().size() > 0) {
                RidePath ridePath = rideRouteResult.getPaths().get(0);
                // Only the first path is reported, and its distance is truncated, e.g. 1234.9
                // becomes 1234.
                int dis = (int) ridePath.getDistance();
                if (routeResultCallback != null) {
                    routeResultCallback.onRidePathResult(true, dis, ridePath, rideRouteResult.getStartPos(), rideRouteResult.getTargetPos());
                }
            } else {
                ToastUtils.showToast(R.string.no_result);
            }
        }

        // Scroll gestures are re-enabled after every ride result, whatever its code.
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
        onRouteSearchDone();
        // Same handling as ride results: success with at least one path reports the first path,
        // and success without paths shows the toast.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult == null || walkRouteResult.getPaths() == null) {
                ToastUtils.showToast(R.string.no_result);
            } else if (walkRouteResult.getPaths().size() > 0) {
                WalkPath walkPath = walkRouteResult.getPaths().get(0);
                int dis = (int) walkPath.getDistance();
                if (routeResultCallback != null) {
                    routeResultCallback.onWalkPathResult(true, dis, walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
                }
            } else {
                ToastUtils.showToast(R.string.no_result);
            }
        }

        // Scrolling is restored for walk results regardless of outcome.
        setScrollGesturesEnabled(true);

    }

    /**
     * Empty hook that every route handler calls before inspecting its result.
     */
    private void onRouteSearchDone() {


    }

    AMap.OnInfoWindowClickListener infoWindowClickListener = new AMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {

            // A click is forwarded only when both the marker and the info-window callback are
            // present.
            if (marker != null) {
                if (infoWindowCallback != null) {
                    infoWindowCallback.onInfoWindowClick(marker);
                }

            }
        }
    };

    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            // With no callback set this returns null, leaving the info window to the SDK's own
            // handling.
            if (infoWindowCallback != null) {
                return infoWindowCallback.getInfoWindow(marker);
            }
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    public void removeMarkers(List<Marker> list) {
        try {
            // Destroys each non-null marker and removes it through the iterator, so the caller's
            // list is changed in place.
            if (!Utils.isEmpty(list)) {
                ListIterator<Marker> lm = list.listIterator();
                while (lm.hasNext()) {
                    Marker m = lm.next();
                    if (m != null) {
                        m.destroy();
                        lm.remove();
                    }

                }
                // Clearing afterwards also drops any null entries the loop skipped.
                list.clear();
            }

        } catch (Throwable e) {
            e.printStackTrace();
            // On any failure the list is still emptied, even if some markers were not destroyed.
            list.clear();
        }
    }

    public void setInfoWindowCallback(InfoWindowCallback infoWindowCallback) {
        this.infoWindowCallback = infoWindowCallback;
    }

    public void setMapStableCallback(MapStableCallback mapStableCallback) {
        this.mapStableCallback = mapStableCallback;
    }

    /**
     * Accepts the callback but stores nothing.
     */
    public void setOnAnimatorCallback(AnimatorCallback animatorCallback) {

    }

    public void setOnCameraChangeCallback(OnCameraChangeListener callback) {
        this.cameraChangeCallback = callback;
    }


    public void setOnCameraChangeFinishCallback(OnCameraChangeFinishListener callback) {
        this.cameraChangeFinishCallback = callback;
    }

    public void setOnMapClickListener(MapClickCallback callback) {
        this.mapClickCallback = callback;
    }

    public void setOnMarkerClickListener(MarkerClickCallback callback) {
        this.markerClickCallback = callback;
    }

    public void setOnSearchRouteResultCallback(RouteResultCallback callback) {
        this.routeResultCallback = callback;
    }

    public void setScrollGesturesEnabled(boolean enable) {
        try {
            // Any failure, including a null uiSettings, is ignored silently.
            uiSettings.setScrollGesturesEnabled(enable);

        } catch (Throwable e) {
        }
    }

    public Marker addMarker(LatLng latLng, View view, boolean isInfoWindowEnable, boolean isDraggable, float anchorX, float anchorY) {

        // Returns null, adding nothing, when the map or the position is missing.
        if (aMap != null && latLng != null) {
            // The marker icon is a bitmap snapshot of the given View taken at this moment.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(bitmapDescriptor).position(latLng)
                    .infoWindowEnable(isInfoWindowEnable)
                    .anchor(anchorX == 0 ? 0.5f : anchorX, anchorY == 0 ? 1.0f : anchorY)
                    .draggable(isDraggable);
            return aMap.addMarker(markerOptions);
        }
        return null;

    }

    public Marker addMarker(LatLng latLng, View view, boolean isInfoWindowEnable) {
        // Convenience form: the marker is not draggable and uses the default bottom-centre anchor.
        return addMarker(latLng, view, isInfoWindowEnable, false, 0, 0);
    }

    public void startSensorListening() {
        // Unlike getSensorHelper, this does not create the helper, so it does nothing until the
        // helper exists.
        if (sensorHelper != null) {
            sensorHelper.startListening();
        }
    }
}
