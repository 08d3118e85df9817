/*
 * Checks that SensorOrientationHelper rotates its marker from orientation-sensor events. A shadow
 * sensor of TYPE_ORIENTATION is registered and a marker is added to a TextureMapView's map. The
 * helper is given the marker and started, then one event with heading 90 is sent to every
 * listener. The marker's rotate angle is then expected to be 270.
 */
package com.velnono.common.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The location marker turns with the phone's heading. */
@RunWith(RobolectricTestRunner.class)
public class SensorOrientationHelperTest {

    @Test
    public void theMarkerTurnsAgainstTheHeading() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // Added before the helper starts, so the helper finds an orientation sensor when it
        // registers.
        shadowOf(sensors).addSensor(orientation);
        Marker marker = new TextureMapView(context).getMap().addMarker(new MarkerOptions().position(new LatLng(31.2, 121.4)));
        SensorOrientationHelper helper = new SensorOrientationHelper(context);
        helper.setMarker(marker);
        helper.startListening();
        Thread.sleep(150); // the helper drops events in its first 100 ms (wall clock)

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{90f, 0f, 0f}).build());

        // Worked example: a heading of 90 gives 360 - 90 = 270, checked within 0.01 degrees.
        assertEquals(270f, marker.getRotateAngle(), 0.01f);
    }
}
