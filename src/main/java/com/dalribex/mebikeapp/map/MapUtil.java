/*
 * Static helpers for the map layer. They convert between the service and map coordinate types,
 * decode resource icons through the application's resources, build camera bounds mirrored around a
 * center, start a marker grow animation and apply a fixed coordinate offset formula.
 */
package com.dalribex.mebikeapp.map;

import android.graphics.BitmapFactory;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.dalribex.mebikeapp.base.App;

import java.util.ArrayList;
import java.util.List;

public class MapUtil {

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> points) {
        ArrayList<LatLng> latlngList = new ArrayList<LatLng>();
        // Order is preserved, and an empty input gives an empty list.
        for (LatLonPoint point : points) {
            latlngList.add(toLatLng(point));
        }
        return latlngList;
    }

    public static BitmapDescriptor bitmapFromResource(int id) {
        // Decodes with the application singleton's resources, so it works without a view context.
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(App.getInstance().getResources(), id));
    }

    public static LatLngBounds mirrorBounds(LatLng center, List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // With a null center, no point is included in the builder.
        if (center != null) {
            LatLng latLng1 = null;
            for (int index = 0; index < points.size(); index++) {
                latLng1 = points.get(index);
                // Each point is reflected through the center as mirror = 2·center − point. For
                // example, center (30, 120) and point (30.01, 120.02) give (29.99, 119.98), so the
                // center sits in the middle of the resulting bounds.
                double mirrorLatitude = center.latitude * 2 - latLng1.latitude;
                double mirrorLongitude = center.longitude * 2 - latLng1.longitude;
                LatLng mirrorLatlng = new LatLng(mirrorLatitude, mirrorLongitude);
                builder.include(latLng1);
                builder.include(mirrorLatlng);
            }
        }
        return builder.build();
    }

    public static void startScaleAnimation(Marker marker) {
        // Scales the marker from 0 to full size on both axes over 200 ms.
        ScaleAnimation an = new ScaleAnimation(0f, 1f, 0f, 1f);
        an.setDuration(200);
        marker.setAnimation(an);
        marker.startAnimation();
    }

    public static double[] applyOffset(double wgLat, double wgLon) {

        // Treats longitude as x and latitude as y, converts to polar form, perturbs the radius and
        // angle with small sine and cosine terms, then shifts by fixed offsets. The result is
        // returned as {longitude, latitude}, which is the reverse of the argument order.
        double x = wgLon, y = wgLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double gg_lon = z * Math.cos(theta) + 0.0065;
        double gg_lat = z * Math.sin(theta) + 0.006;

        return new double[]{gg_lon, gg_lat};
    }

}
