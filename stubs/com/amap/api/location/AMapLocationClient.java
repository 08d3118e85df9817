package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient (location service, not rebuilt here).
 * The device's position comes from system properties that the start and the tests set:
 * mebike.location.lat and mebike.location.lng (degrees), and optionally mebike.location.adcode,
 * .citycode, .province, .city, .district and .address for the address parts. Each startLocation
 * delivers one fix on the main looper to the listener; with no position set it delivers error 13
 * (nothing to locate with), as the SDK does on a device without GPS, Wi-Fi or cell data.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }


    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            AMapLocation location = currentLocation();
            // Without onceLocation the SDK keeps locating each interval; here started stays set
            // but no second fix comes.
            if (option.isOnceLocation()) {
                started = false;
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }


    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String lat = System.getProperty("mebike.location.lat");
        String lng = System.getProperty("mebike.location.lng");
        Bundle extras = new Bundle();
        if (lat == null || lng == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            location.setErrorInfo("location failed: no GPS, Wi-Fi or cell information");
            location.setLocationDetail("#1301");
            extras.putString("desc", location.getErrorInfo());
        } else {
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lng));
            // A fixed 10 m accuracy and the current time, where the SDK reports those of the real
            // fix.
            location.setAccuracy(10f);
            location.setTime(System.currentTimeMillis());
            location.setAdCode(System.getProperty("mebike.location.adcode"));
            location.setCityCode(System.getProperty("mebike.location.citycode"));
            location.setProvince(System.getProperty("mebike.location.province"));
            location.setCity(System.getProperty("mebike.location.city"));
            location.setDistrict(System.getProperty("mebike.location.district"));
            location.setAddress(System.getProperty("mebike.location.address"));
            extras.putString("desc", location.getAddress());
        }
        location.setExtras(extras);
        return location;
    }
}
