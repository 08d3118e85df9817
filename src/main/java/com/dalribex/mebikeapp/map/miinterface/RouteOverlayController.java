/*
 * Base for route overlays: holds the map, the start and end points and every marker and polyline a
 * subclass adds, so that clear can remove them together and zoomToRoute can frame them. While
 * drawing, subclasses call addMarkerOverlay and addPolylineOverlay, then addEndpointMarkers, which
 * takes its icons from getStartIcon and getEndIcon. Each step marker's position is also collected
 * in points, and computeBounds later includes those points in the camera bounds.
 */
package com.dalribex.mebikeapp.map.miinterface;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlayController {
    protected AMap map;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * Step markers added through addMarkerOverlay; clear removes them from the map.
     */
    protected List<Marker> markers = new ArrayList<Marker>();
    protected List<Polyline> polylines = new ArrayList<Polyline>();
    /**
     * Positions passed to addMarkerOverlay plus any pathPoints passed to computeBounds; nothing
     * here ever empties it.
     */
    protected List<LatLng> points = new ArrayList<LatLng>();
    /**
     * Visibility that subclasses give their step markers; false keeps them hidden.
     */
    protected boolean visible = false;

    private Context context;
    private Bitmap cachedBitmap1, cachedBitmap2, cachedBitmap3, cachedBitmap4, cachedBitmap5;

    public RouteOverlayController(Context context) {
        this.context = context;
    }

    /**
     * Recycles each cached bitmap that is set and nulls its field, so a repeated clear does not
     * recycle the same bitmap twice.
     */
    private void recycleBitmaps() {
        if (cachedBitmap1 != null) {
            cachedBitmap1.recycle();
            cachedBitmap1 = null;
        }
        if (cachedBitmap2 != null) {
            cachedBitmap2.recycle();
            cachedBitmap2 = null;
        }
        if (cachedBitmap3 != null) {
            cachedBitmap3.recycle();
            cachedBitmap3 = null;
        }
        if (cachedBitmap4 != null) {
            cachedBitmap4.recycle();
            cachedBitmap4 = null;
        }
        if (cachedBitmap5 != null) {
            cachedBitmap5.recycle();
            cachedBitmap5 = null;
        }
    }

    /**
     * Returns null here, so the start marker uses the map's default icon unless a subclass
     * overrides this.
     */
    protected BitmapDescriptor getStartIcon() {
        return null;
    }


    protected BitmapDescriptor getDefaultIcon(){
        return BitmapDescriptorFactory
                .fromResource(R.mipmap.map_alpha);
    }

    protected BitmapDescriptor getEndIcon() {
        return null;
    }

    /**
     * Needs map, startPoint and endPoint to be set; keeps both markers so that showInfo and clear
     * can reach them.
     */
    protected void addEndpointMarkers() {
        startMarker = map.addMarker(new MarkerOptions()
                .position(startPoint).icon(getStartIcon()).title("起点"));
        endMarker = map.addMarker(new MarkerOptions().position(endPoint)
                .icon(getEndIcon()).title("终点"));


    }
    /**
     * Opens the info window of the end marker, which the route was planned to.
     */
    public void showInfo() {
        if (endMarker != null) {
            endMarker.showInfoWindow();
        }
    }

    /**
     * 删除路线图层
     */
    public void clear() {
        // Removes every overlay from the map and then the cached bitmaps; the markers, polylines
        // and points lists keep their entries.
        if (startMarker != null){
            startMarker.remove();
        }

        if (endMarker != null){
            endMarker.remove();
        }

        if (!CollectionUtils.isEmpty(markers)) {
            for (Marker marker : markers) {
                marker.remove();
            }
        }

        if (!CollectionUtils.isEmpty(polylines)) {
            for (Polyline polyline : polylines) {
                polyline.remove();
            }
        }

        recycleBitmaps();
    }

    /**
     * 移动镜头到当前的视角。
     */
    public void zoomToRoute(int topOffset, int bottomOffset, List<LatLng> pathPoints) {
        // Needs startPoint here and endPoint inside computeBounds; returns silently when the start
        // point or the map is missing.
        if (this.startPoint == null){
            return;
        }
        if (map == null){
            return;
        }
        try {
            LatLngBounds bounds = computeBounds(pathPoints);
            // Pads 120 pixels on the left and right and uses the caller's offsets at the top and
            // bottom, animating the move. A failure while building the bounds or moving the camera
            // is printed and ignored.
            map.animateCamera(
                    CameraUpdateFactory.newLatLngBoundsRect(bounds,
                            120,
                            120,
                            topOffset, bottomOffset));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    protected LatLngBounds computeBounds(List<LatLng> pathPoints) {
        // Always covers start and end. pathPoints are appended to points, so repeated calls grow
        // the list. If points exist, the min/max corners of all points are added too. Example:
        // (30.1,120.2) and (30.3,120.0) give corners (30.1,120.0) and (30.3,120.2).
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        double minLatitude = 0, maxLatitude = 0, minLongitude = 0, maxLongitude = 0;
        if (pathPoints != null) {
            points.addAll(pathPoints);
        }
        if (points.size() > 0) {
            LatLngBounds.Builder c = new LatLngBounds.Builder();
            for (LatLng point : points) {
                c.include(point);
                if (minLatitude == 0d) {
                    minLatitude = point.latitude;
                }
                if (minLongitude == 0d) {
                    minLongitude = point.longitude;
                }
                if (maxLatitude == 0d) {
                    maxLatitude = point.latitude;
                }
                if (maxLongitude == 0d) {
                    maxLongitude = point.longitude;
                }
                if (minLatitude > point.latitude) {
                    minLatitude = point.latitude;
                }
                if (minLongitude > point.longitude) {
                    minLongitude = point.longitude;
                }
                if (maxLongitude < point.longitude) {
                    maxLongitude = point.longitude;
                }
                if (maxLatitude < point.latitude) {
                    maxLatitude = point.latitude;
                }
            }
            b.include(new LatLng(maxLatitude, maxLongitude));
            b.include(new LatLng(minLatitude, minLongitude));
        }
        return b.build();
    }

    /**
     * 增加一个Marker到地图。
     */
    protected void addMarkerOverlay(MarkerOptions option,
                                    LatLng latLng) {
        // A null option adds nothing, not even the point.
        if (option == null) {
            return;
        }
        Marker marker = map.addMarker(option);
        if (marker != null) {
            markers.add(marker);
        }
        // The point is recorded even when the map returns no marker, so the bounds still include
        // it.
        points.add(latLng);
    }

    /**
     * 增加线段轨迹到地图中
     */
    protected void addPolylineOverlay(PolylineOptions option) {
        // A null option is ignored; only a polyline the map returns is kept for clear.
        if (option == null) {
            return;
        }
        Polyline polyline = map.addPolyline(option);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

}
