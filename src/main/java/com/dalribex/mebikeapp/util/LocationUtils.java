/*
 * Location helpers: GPS provider status read through the application context, and a null-safe
 * check that a LocationConfig holds a location.
 */
package com.dalribex.mebikeapp.util;

import android.content.Context;
import android.location.LocationManager;

import com.dalribex.mebikeapp.map.LocationConfig;
import com.velnono.base.BaseApplication;

public class LocationUtils {
    /*--------------------------设备定位相关----------------------------*/

    /**
     * 判断设备gps定位是否开启
     */
    public static boolean isGpsEnabled() {
        // Uses the application instance, so callers need not pass a context.
        LocationManager locationManager = (LocationManager) BaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // 返回Gps是否开启状态
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    public static boolean isConfigValid(LocationConfig config) {
        return config != null && config.getLocation() != null;
    }

}
