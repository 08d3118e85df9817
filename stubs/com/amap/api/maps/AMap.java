package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.AMapGestureListener;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's AMap (the map renderer, not rebuilt here: it needs native
 * libraries). It draws nothing but keeps what the code adds (markers, lines, areas, circles, the
 * camera, the listeners) so that a screen and a test can read it back, and it answers like the
 * SDK: camera changes are worked out at once and reported on the main looper (change, finish,
 * the caller's callback, then onMapStable); the map reports loaded once its view is attached; a
 * shown info window is the adapter's view, added to the map view, whose click goes to the
 * info-window listener. Tests tap with clickMarker and clickMap.
 */
public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final TextureMapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Object> overlays = new ArrayList<>();
    /** The SDK starts on Beijing at zoom 10. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private float minZoom = 3f;
    private float maxZoom = 20f;
    private Point pointToCenter;
    private boolean loaded;
    private boolean destroyed;
    private Marker infoWindowMarker;
    private View infoWindowView;

    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private AMapGestureListener gestureListener;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        overlays.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        overlays.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        overlays.add(circle);
        return circle;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
    }

    /**
     * Ignored, unlike the SDK, which shows the location dot and reports fixes to the my-location
     * listener; setOnMyLocationChangeListener here also drops that listener.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }


    /** The screen point the camera target sits at (the view's centre until set). */
    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
    }

    public void showBuildings(boolean shown) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setAMapGestureListener(AMapGestureListener listener) {
        gestureListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Every marker on the map, oldest first (the stand-in draws nothing, so none is off screen). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** The lines, areas and circles on the map, oldest first (a reader for tests). */
    public List<Object> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** A tap on a marker, for tests: the click listener, else the SDK's default of showing the info window. */
    public void clickMarker(Marker marker) {
        if (marker.isRemoved() || !marker.isClickable()) {
            return;
        }
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed && marker.isInfoWindowEnable()) {
            marker.showInfoWindow();
        }
    }

    /** A tap on the map at a coordinate, for tests. */
    public void clickMap(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    // ---- used by the stand-in's view, markers and overlays ----

    void onAttached() {
        if (loaded) {
            return;
        }
        loaded = true;
        handler.post(() -> {
            if (!destroyed && mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        });
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    int viewWidth() {
        return view.getWidth();
    }

    int viewHeight() {
        return view.getHeight();
    }

    Point centerPoint() {
        return pointToCenter != null ? pointToCenter : new Point(view.getWidth() / 2, view.getHeight() / 2);
    }

    float clampZoom(float zoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    private void changeCamera(CameraUpdate update, final CancelableCallback callback) {
        CameraPosition next = update.change.apply(this, camera);
        camera = new CameraPosition(next.target != null ? next.target : camera.target, clampZoom(next.zoom),
                next.tilt, next.bearing);
        final CameraPosition position = camera;
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (cameraChangeListener != null) {
                // The SDK calls onCameraChange repeatedly while the camera moves; here each change
                // gives exactly one call before the finish.
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
            if (callback != null) {
                // onCancel is never called here; the SDK calls it when another camera change or a
                // gesture cuts an animation short.
                callback.onFinish();
            }
            if (gestureListener != null) {
                gestureListener.onMapStable();
            }
        });
    }

    public void bringToTop(Marker marker) {
        if (markers.remove(marker)) {
            markers.add(marker);
        }
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        hideInfoWindow(marker);
    }

    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
    }

    public void showInfoWindow(final Marker marker) {
        if (infoWindowMarker != null) {
            hideInfoWindow(infoWindowMarker);
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                // The contents view is added bare, while the SDK wraps getInfoContents in its
                // default bubble frame.
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null && marker.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        if (window == null) {
            return;
        }
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        if (!window.hasOnClickListeners()) {
            window.setOnClickListener(v -> {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            });
        }
        view.addView(window);
        infoWindowMarker = marker;
        infoWindowView = window;
    }

    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoWindowMarker) {
            view.removeView(infoWindowView);
            infoWindowMarker = null;
            infoWindowView = null;
        }
    }

    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoWindowMarker;
    }
}
