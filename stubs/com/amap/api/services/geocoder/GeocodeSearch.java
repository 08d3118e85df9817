package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch (search service, not rebuilt here): reverse
 * geocoding answers on the main looper without a network, with the registered place
 * (PoiSearch.addPlace) nearest to the point within the query's radius: its address (or title)
 * and ad code. With no place that near, the answer holds no address.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(() -> {
            if (listener != null) {
                // Always reports CODE_AMAP_SUCCESS; the SDK's search passes an error code instead
                // when the request fails.
                listener.onRegeocodeSearched(new RegeocodeResult(query, nearest(query)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static RegeocodeAddress nearest(RegeocodeQuery query) {
        LatLng point = toLatLng(query.getPoint());
        PoiItem best = null;
        float bestDistance = Float.MAX_VALUE;
        for (PoiItem place : PoiSearch.places()) {
            float distance = AMapUtils.calculateLineDistance(point, toLatLng(place.getLatLonPoint()));
            if (distance <= query.getRadius() && distance < bestDistance) {
                best = place;
                bestDistance = distance;
            }
        }
        if (best == null) {
            return new RegeocodeAddress(null, null);
        }
        String address = best.getSnippet() != null ? best.getSnippet() : best.getTitle();
        return new RegeocodeAddress(address, best.getAdCode());
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
