/*
 * Shows a compass heading: onCreate binds the compass image and heading text and fetches the
 * sensor service, onResume registers this activity for orientation-sensor events, and onPause
 * unregisters it, so readings arrive only while the activity is resumed. Each event's azimuth is
 * rounded, shown as text and applied as a reverse rotation of the image.
 */
package com.selrodor.compass;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends Activity implements SensorEventListener {

    private ImageView image;
    private TextView tvHeading;
    private SensorManager mSensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        image = findViewById(R.id.imageViewCompass);
        tvHeading = findViewById(R.id.tvHeading);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] holds the azimuth; Math.round turns 89.6 into 90 and 271.2 into 271, so the
        // text and the rotation use the same whole number.
        int degree = Math.round(event.values[0]);
        tvHeading.setText("Heading: " + degree + " degrees");
        image.setRotation(-degree);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
