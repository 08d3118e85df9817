/*
 * Reverse-geocodes a LatLng through AMap's GeocodeSearch and reports the result's ad code to one
 * shared callback. A process-wide singleton holds the search object and the callback, so
 * setCallback replaces any earlier listener. reverseGeocode starts an asynchronous query, and
 * onRegeocodeSearched delivers either success with the code or failure with null.
 */
package com.dalribex.mebikeapp.map;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dalribex.mebikeapp.util.LogUtils;

//逆转地址
public class GeocodeHelper implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile GeocodeHelper   instance;
    private              GeocodeSearch      geocodeSearch;
    private              Context            context;
    private              GeocodeCallback    callback;


    private GeocodeHelper(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; contexts passed in later calls are ignored.
     */
    public static GeocodeHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (GeocodeHelper.class) {
                if (instance == null) {
                    instance = new GeocodeHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 地址转经纬度返回
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Success is reported only for status 1000 with a non-null formatted address. Even then
        // the value passed on is the ad code, not the address.
        if (i == 1000) {
            if (regeocodeResult != null
                    && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress()
                    .getFormatAddress() != null) {
                LogUtils.log("==========>"+regeocodeResult.getRegeocodeAddress().getAdCode());

                if(callback != null) {
                    callback.onResult(true,regeocodeResult.getRegeocodeAddress().getAdCode());
                }
            } else {
                if(callback != null) {
                    callback.onResult(false,null);
                }
            }
        } else {
            if(callback != null) {
                callback.onResult(false,null);
            }
        }
    }

    public GeocodeSearch getGeocodeSearch() {
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(context);
        }
        // The listener is set again on every call, which is harmless because it is always this
        // instance.
        geocodeSearch.setOnGeocodeSearchListener(this);
        return geocodeSearch;
    }

    /**
     * 逆转地址
     */
    public void reverseGeocode(LatLng latLng) {
        // Searches within 200 metres of the point, using AMap's coordinate system. The result
        // arrives asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,
                latLng.longitude), 200f, GeocodeSearch.AMAP);
        getGeocodeSearch().getFromLocationAsyn(query);
    }

    public void setCallback(GeocodeCallback callback) {
        this.callback = callback;
    }

    public interface GeocodeCallback {
        void onResult(boolean isSuccess,String cityCode);
    }
}
