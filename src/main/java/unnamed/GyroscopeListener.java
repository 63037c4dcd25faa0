/*
 * Integrates gyroscope angular velocity over time into two clamped angles and pushes the resulting
 * parallax factor into every view in views, redrawing each. register restarts the time base but
 * keeps the angles, so a view resumes from where it was left. unregister drops the sensor manager,
 * so a second call does nothing.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bribeto.gyrowallpaper.Fragment.ParallaxImageView;

import java.util.LinkedList;

/**
 * Adds up the gyroscope's turns about X and Y, each held within maxRotation, and sets each view's
 * parallaxFactor to its turn over maxRotation: about Y for a horizontal view (orientation 0),
 * about X for a vertical one (orientation 1).
 */
public class GyroscopeListener implements SensorEventListener {

    /**
     * Converts nanoseconds to seconds, for SensorEvent timestamps.
     */
    public static final float NS2S = 1.0f / 1000000000.0f;

    public LinkedList<ParallaxImageView> views = new LinkedList<>();
    public SensorManager sensorManager;
    public double maxRotation = Math.PI / 9;
    public double rotationX;
    public double rotationY;
    // 0 until the first event after register.
    public long lastTimestamp;

    public void register(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_FASTEST);
        // Reset on every register so that the first event only primes the clock; otherwise the gap
        // across a pause would become one huge dT.
        lastTimestamp = 0;
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp == 0) {
            lastTimestamp = event.timestamp;
            return;
        }
        float dT = (event.timestamp - lastTimestamp) * NS2S;
        lastTimestamp = event.timestamp;
        // Each angle gains rate × seconds, clamped to ±maxRotation (about ±0.349 rad). For
        // example, 0.1 rad/s for 1 s gives 0.1, which is a factor of 0.1/0.349 ≈ 0.286. Then 5
        // rad/s for 1 s starting from -0.1 clamps to 0.349, a factor of exactly 1.
        rotationX = Math.max(-maxRotation, Math.min(maxRotation, rotationX + event.values[0] * dT));
        rotationY = Math.max(-maxRotation, Math.min(maxRotation, rotationY + event.values[1] * dT));
        for (ParallaxImageView view : views) {
            // A view with any other orientation keeps its factor but is still invalidated.
            if (view.getOrientation() == 0) {
                view.parallaxFactor = (float) (rotationY / maxRotation);
            } else if (view.getOrientation() == 1) {
                view.parallaxFactor = (float) (rotationX / maxRotation);
            }
            view.invalidate();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
