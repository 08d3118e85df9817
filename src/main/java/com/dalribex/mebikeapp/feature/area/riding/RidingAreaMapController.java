/*
 * Draws area overlays and decides when the screen should reload for a new map center.
 * moveToLocation sets the reference center. Each time the map settles, onMapStable throttles the
 * event, waits 100 ms, and checks the distance from the reference to the new center against a
 * zoom-dependent threshold. When the move is far enough, it stores the new center, calls the
 * LocationChangeListener with fromUser true and clears all areas. requestEnabled gates this check;
 * the fragment and the camera animations switch it.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.feature.usebike.dialog.CannotReturnBikeDialog;
import com.dalribex.mebikeapp.map.AreaOverlayManager2;
import com.dalribex.mebikeapp.map.CameraChangeFinishListener;
import com.dalribex.mebikeapp.map.CameraChangeListener;
import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.map.MapStableListener;
import com.dalribex.mebikeapp.map.MarkerClickListener;

public class RidingAreaMapController extends AreaOverlayManager2 implements MapStableListener,
        CameraChangeListener, MarkerClickListener, CameraChangeFinishListener {
    /**
     * While false, onMapStable returns early both before and after its delay.
     */
    private boolean requestEnabled = true;
    /**
     * Meters the center must move before a reload; each delayed check recomputes it from the zoom
     * before comparing.
     */
    private int requestDistance = 1000;
    private Handler handler = new Handler();
    /**
     * Time of the last accepted stable event or reload, used for the 500 ms throttle.
     */
    private long lastRequestTime;
    private LocationConfig centerLocationConfig;
    private LocationChangeListener callback;
    /**
     * Reference center of the last load, set by moveToLocation and by each accepted move.
     */
    private LatLng centerPoint;
    private FragmentManager fragmentManager;

    public RidingAreaMapController(GDMapView mapView, FragmentManager fragmentManager, int cityId) {
        super(mapView);
        mapView.setMapStableCallback(this);
        mapView.setOnCameraChangeCallback(this);
        mapView.setOnMarkerClickListener(this);
        mapView.setOnCameraChangeFinishCallback(this);
        this.fragmentManager = fragmentManager;
    }


    @Override
    public void destroy2() {
        super.destroy2();
        if (handler != null) {
            // Drops any pending delayed center check, so none runs against a destroyed map.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // nothing to do
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapStable() {
        if (!requestEnabled) {
            return;
        }

        long interval = System.currentTimeMillis() - lastRequestTime;
        // Stable events within 500 ms of the last accepted one are ignored.
        if (interval < 500) {
            return;
        }

        lastRequestTime = System.currentTimeMillis();
// 地图每次移动结束时执行
        handler.postDelayed(() -> {
            // The delayed check reads everything again, because the camera may have moved or
            // requests may have been disabled during the 100 ms wait.
            if (!mapView.isCameraIdle()) {   // 再次判断条件
                return;
            }

            centerLocationConfig = mapView.getCenterLocationConfig();
            if (centerLocationConfig == null) {
                return;
            }

            if (!requestEnabled) {
                return;
            }
            CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
            // Zoom is truncated: 15.8 gives 15 and 1000 m, 12.4 gives 12 and 1600 m, and 11.9
            // gives 11 and 3000 m.
            if ((int) cameraPosition.zoom >= 15) {
                requestDistance = 1000;
            } else if ((int) cameraPosition.zoom >= 12) {
                requestDistance = 1600;
            } else {
                requestDistance = 3000;
            }
            LatLng centerLocation = centerLocationConfig.getLatLng();
            float calculatePoint = AMapUtils.calculateLineDistance(centerPoint, centerLocation);
            // Example: at zoom 13, a 1200 m move stays under 1600 m and reloads nothing, while a
            // 1700 m move becomes the new reference and notifies the listener.
            if (requestDistance <= calculatePoint) {
                centerPoint = centerLocation;
                lastRequestTime = System.currentTimeMillis();
                if (callback != null) {
                    callback.onCenterChanged(centerPoint, true);
                }
                // Overlays are cleared right after notifying, while the reload started by the
                // listener is still pending.
                clearAllAreas();
            }
        }, 100);

    }

    public void moveToLocation(double latitude, double longitude) {
        // The target becomes the reference center before the animation starts, so later moves are
        // measured from it.
        centerPoint = new LatLng(latitude, longitude);
        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLng(centerPoint), 100,
                new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        // Whether the animation finishes or is cancelled, center checks are
                        // allowed again.
                        requestEnabled = true;
                    }

                    @Override
                    public void onCancel() {
                        requestEnabled = true;
                    }
                });
    }

    public void setRequestDistance(int distmeter) {
        requestDistance = distmeter;
    }

    public void setRequestEnabled(boolean enabled) {
        requestEnabled = enabled;
    }

    public void setLocationChangeListener(LocationChangeListener callback) {
        this.callback = callback;
    }

    public void setReturnAreaListener(ReturnAreaListener callback) {
    }

    @Override
    public void onMarkerClick(Marker marker) {
        if (marker == null) {
            return;
        }

        // Only markers titled "5" are handled. The dialog appears once, because the guide flag is
        // set before the dialog is shown with case 4.
        if (!TextUtils.isEmpty(marker.getTitle()) && TextUtils.equals(marker.getTitle(), "5")) {
            if (!TextUtils.isEmpty(marker.getTitle()) && TextUtils.equals(marker.getTitle(), "5")
                    && AppPrefs.isFirstReturnBikeGuide()) {
                AppPrefs.setReturnBikeGuideShown();
                CannotReturnBikeDialog dialog = new CannotReturnBikeDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("cannotReturnBikeCase", 4);
                dialog.setArguments(bundle);
                dialog.show(fragmentManager, "CannotReturnBikeDialog");
            }
        }
    }

    public interface LocationChangeListener {
        /**
         * fromUser is true when the call comes from a settled map move.
         */
        void onCenterChanged(LatLng latLng, boolean fromUser);
    }

    public interface ReturnAreaListener {
    }

}
