package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stand-in for the AMap SDK's CameraUpdateFactory (map renderer, not rebuilt here): camera
 * changes computed for real (bounds fitting uses the map view's size and the Web Mercator
 * projection of Projection).
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((map, current) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return newLatLng(latLng);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((map, current) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((map, current) -> new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /**
     * Fits the bounds into the view less the paddings: the largest zoom at which the box fits,
     * with its centre at the centre of the padded rectangle. Before the view has a size only the
     * target moves.
     */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft,
                                                   final int paddingRight, final int paddingTop, final int paddingBottom) {
        return new CameraUpdate((map, current) -> {
            double[] sw = Projection.toWorld(bounds.southwest, 0);
            double[] ne = Projection.toWorld(bounds.northeast, 0);
            double spanX = Math.abs(ne[0] - sw[0]);
            double spanY = Math.abs(sw[1] - ne[1]);
            int width = map.viewWidth() - paddingLeft - paddingRight;
            int height = map.viewHeight() - paddingTop - paddingBottom;
            float zoom = current.zoom;
            if (width > 0 && height > 0) {
                double fitX = spanX > 0 ? Math.log(width / spanX) / Math.log(2) : Double.MAX_VALUE;
                double fitY = spanY > 0 ? Math.log(height / spanY) / Math.log(2) : Double.MAX_VALUE;
                double fit = Math.min(fitX, fitY);
                zoom = fit == Double.MAX_VALUE ? current.zoom : (float) fit;
            }
            zoom = map.clampZoom(zoom);
            double scale = Math.pow(2, zoom);
            double centerX = (sw[0] + ne[0]) / 2 * scale;
            double centerY = (sw[1] + ne[1]) / 2 * scale;
            Point mapCenter = map.centerPoint();
            if (width > 0 && height > 0) {
                // move the target so that the box centre lands at the centre of the padded rectangle
                centerX -= paddingLeft + width / 2d - mapCenter.x;
                centerY -= paddingTop + height / 2d - mapCenter.y;
            }
            return new CameraPosition(Projection.fromWorld(centerX, centerY, zoom), zoom, current.tilt, current.bearing);
        });
    }
}
