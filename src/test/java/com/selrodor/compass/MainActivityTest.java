/*
 * Drives MainActivity under Robolectric, feeding orientation events through the shadow sensor
 * manager and checking the heading text and the image rotation. orientationSensor adds the sensor
 * that the activity asks for. It is called before the activity is set up so that onResume has a
 * sensor to register with. send then delivers an azimuth to whichever listeners are registered at
 * that moment.
 */
package com.selrodor.compass;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The device here: Robolectric's sensor manager, with an orientation sensor added. */
    static SensorManager orientationSensor() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        ((ShadowSensorManager) Shadow.extract(sensors)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        return sensors;
    }

    /**
     * Puts the azimuth in values[0], the only slot the activity reads, with zeros in the other
     * two.
     */
    static void send(SensorManager sensors, float azimuth) {
        ((ShadowSensorManager) Shadow.extract(sensors)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION))
                .setValues(new float[] {azimuth, 0, 0}).build());
    }

    @Test
    public void showsHeadingWhileResumed() {
        SensorManager sensors = orientationSensor();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TextView heading = activity.findViewById(R.id.tvHeading);

        // 89.6 rounds to 90, so the text reads 90 and the image turns to exactly -90, which is why
        // the tolerance is zero.
        send(sensors, 89.6f);
        assertEquals("Heading: 90 degrees", heading.getText().toString());
        assertEquals(-90f, activity.findViewById(R.id.imageViewCompass).getRotation(), 0f);

        send(sensors, 271.2f);
        assertEquals("Heading: 271 degrees", heading.getText().toString());
        assertEquals(-271f, activity.findViewById(R.id.imageViewCompass).getRotation(), 0f);

        // Pausing unregisters the activity, so the 10-degree event reaches no listener and the
        // text keeps showing 271.
        controller.pause();
        send(sensors, 10f);
        assertEquals("Heading: 271 degrees", heading.getText().toString());
    }
}
