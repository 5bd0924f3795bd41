package com.selrodor.compass;

import android.hardware.SensorManager;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity in Robolectric, the app's host here, with Robolectric's sensor manager
 * standing in for the device, feeds it the azimuths in -Dreadings and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        // Sensor first, as in the test, so the resumed activity has one to listen to.
        SensorManager sensors = MainActivityTest.orientationSensor();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView heading = activity.findViewById(R.id.tvHeading);
        // -Dreadings is comma-separated and defaults to a single 0; any entry that isn't a number
        // makes parseFloat throw and ends the run.
        for (String reading : System.getProperty("readings", "0").split(",")) {
            MainActivityTest.send(sensors, Float.parseFloat(reading));
            System.out.println(reading + " -> " + heading.getText() + ", compass turned "
                    + activity.findViewById(R.id.imageViewCompass).getRotation());
        }
    }
}
