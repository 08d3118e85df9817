/*
 * Checks that WalkRouteOverlay moves the AMap camera to the middle of a route. It is given a
 * three-point trail, with the trail's first and last points as start and end, on a TextureMapView
 * laid out at phone size. The overlay draws its points, then zooms with zero padding. The camera
 * target is then compared with the centre of the trail's bounds.
 */
package com.dalribex.mebikeapp.map.miinterface;

import static org.junit.Assert.assertEquals;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.dalribex.mebike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The camera fits a drawn route (the trip map draws one from the ride's trail). */
@RunWith(RobolectricTestRunner.class)
public class RouteOverlayTest {

    @Test
    public void zoomToARouteDrawnFromATrailCentresOnTheTrail() {
        TextureMapView view = new TextureMapView(RuntimeEnvironment.getApplication());
        // Gives the map a real 1080x1920 size, so the route's bounds have an area to be fitted
        // into.
        view.layout(0, 0, 1080, 1920);
        AMap map = view.getMap();
        List<LatLng> trail = Arrays.asList(new LatLng(31.20, 121.40), new LatLng(31.21, 121.42),
                new LatLng(31.22, 121.43));
        WalkRouteOverlay overlay = new WalkRouteOverlay(view.getContext(), map, trail, trail.get(0),
                trail.get(2), R.mipmap.map_alpha, R.mipmap.map_alpha);
        overlay.drawPathPoints();

        overlay.zoomToRoute(0, 0, null);

        CameraPosition camera = map.getCameraPosition();
        // Expected centre is the midpoint of the trail's bounding box. Latitudes 31.20 to 31.22
        // give 31.21, and longitudes 121.40 to 121.43 give 121.415. The 0.01 tolerance absorbs
        // small offsets from the map projection.
        assertEquals(31.21, camera.target.latitude, 0.01);
        assertEquals(121.415, camera.target.longitude, 0.01);
    }
}
