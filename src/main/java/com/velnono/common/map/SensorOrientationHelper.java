/*
 * Rotates a location marker to follow the device heading read from the orientation sensor,
 * corrected for screen rotation. Callers construct it, set a marker with setMarker and call
 * startListening, and events are ignored while no live marker is set. lastAngle and lastUpdateTime
 * throttle the updates: a rotation is applied at most every 100 ms and only when the heading moves
 * by 3 degrees or more.
 */
package com.velnono.common.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

/**
 * 根据设备方向旋转定位 Marker
 */

public class SensorOrientationHelper implements SensorEventListener {

    /**
     * The last applied heading, kept in the -180 to 180 range; it starts at 0.
     */
    private float lastAngle;
    private Context context;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * Set through setMarker; onSensorChanged returns early while this is null.
     */
    private Marker locationMarker;
    /**
     * Set at construction, so events in the first 100 ms are ignored; it then advances only when a
     * rotation is applied.
     */
    private long lastUpdateTime = 0;

    public SensorOrientationHelper(Context context) {
        this.context = context;
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        lastUpdateTime = System.currentTimeMillis();
    }

    public interface OrientationListener {

    }

    public void startListening() {
        // Game-rate delivery is faster than the 100 ms throttle, so most events return early.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Accepts the listener but stores nothing.
     */
    public void setOnOrientationListener(OrientationListener mOrientationListener) {

    }

    public void setMarker(Marker marker) {
        this.locationMarker = marker;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (locationMarker == null || locationMarker.isRemoved()) {
            return;
        }
        long now = System.currentTimeMillis();
        // 降低定位点的方向感应频率
        if (now-lastUpdateTime < 100 ){
            return;
        }
        if (sensorEvent.sensor.getType() == sensor.TYPE_ORIENTATION) {
            float x = sensorEvent.values[0];
            // Adds the screen rotation to the azimuth and wraps it, e.g. azimuth 300 with rotation
            // 90 gives 390 % 360 = 30. The fold below maps values over 180 down, so 200 becomes
            // -160.
            x = (x + SensorOrientationHelper.getDisplayRotation(context)) % 360;
            if ((x > 180)) {
                x = x - 360;
            } else if (x < -180) {
                x = x + 360;
            }
            // 范围在3度以下不进行旋转
            if (Math.abs(lastAngle - x) < 3) {
                return;
            }
            // A NaN heading fails the threshold comparison above, so it reaches this point and is
            // replaced by 0.
            if (Float.isNaN(x)) {
                x = 0;
            }
            lastAngle = x;
            if (locationMarker != null){
                // The marker angle is 360 minus the heading, e.g. a heading of 30 gives 330 and
                // -160 gives 520.
                locationMarker.setRotateAngle(360 - x);
            }
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    public static int getDisplayRotation(Context context) {
        int degrees;
        // Display rotation codes 1, 2 and 3 (90, 180 and 270 degrees) map to 90, 180 and -90, and
        // anything else counts as 0.
        switch (((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = -90;
                break;
            default:
                degrees = 0;
        }
        return degrees;
    }
}
