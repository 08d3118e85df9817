/*
 * Rotates an assigned map marker to follow the device heading from the orientation sensor,
 * adjusted for the screen rotation. Readings are throttled to one update per 100 ms, normalized to
 * about -180..180 degrees, and ignored when they differ from the last applied angle by less than 3
 * degrees; startListening and stopListening register and unregister the listener.
 */
package com.dalribex.mebikeapp.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

public class MarkerOrientationSensor implements SensorEventListener {
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private float lastAngle;
    private Context context;
    private Marker marker;
    /**
     * Set in the constructor, so readings in the first 100 ms after construction are ignored; it
     * moves forward only when the marker is actually rotated.
     */
    private long lastUpdateTime = 0;

    public interface OrientationListener {
    }

    public MarkerOrientationSensor(Context context) {
        this.context = context;
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        lastUpdateTime = System.currentTimeMillis();
    }

    public void startListening() {
        mSensorManager.registerListener(this, mSensor,
                SensorManager.SENSOR_DELAY_GAME); // 注册监听
    }

    public void stopListening() {
        mSensorManager.unregisterListener(this, mSensor);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Nothing happens until setMarker has supplied a marker that is still on the map.
        if (marker == null || marker.isRemoved()) return;
        if (System.currentTimeMillis() - lastUpdateTime < 100) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Example: a heading of 350 with the display at 90 gives 440, and 440 % 360 = 80, so
            // the marker is rotated to 360 - 80 = 280.
            float degree = event.values[0] + getDisplayRotation(context);

            degree = degree % 360;
            if (degree > 180) {
                degree = degree - 360;
            } else if (degree < -180) {
                degree = 360 + degree;
            }

            // lastAngle starts at 0, so a first heading within 3 degrees of 0 is skipped; a NaN
            // reading fails this comparison, passes on, and is set to 0 below.
            if (Math.abs(lastAngle - degree) < 3f) {
                return;
            }

            if (Float.isNaN(degree)) {
                degree = 0;
            }
            lastAngle = degree;

            if (marker != null) {
                marker.setRotateAngle((360f - degree));
            }
            lastUpdateTime = System
                    .currentTimeMillis();

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setOnOrientationListener(OrientationListener listener) {
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    /**
     * Maps the surface rotation to degrees that are added to the heading: ROTATION_270 gives -90,
     * and ROTATION_0 or any other value gives 0.
     */
    public static int getDisplayRotation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
        }
        return 0;
    }
}
