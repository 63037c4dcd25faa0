/*
 * Robolectric tests of ParallaxImageView under a fake gyroscope. The first drives MainActivity's
 * listener with timed events, checks an icon's parallax factor and draw shift, then checks that
 * pausing unregisters. The second checks that an image with the view's own shape is drawn once.
 */
package com.bribeto.gyrowallpaper.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View.MeasureSpec;

import com.bribeto.gyrowallpaper.Activity.MainActivity;
import com.bribeto.gyrowallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryAdapter;
import unnamed.CategoryFragment;

@RunWith(RobolectricTestRunner.class)
public class ParallaxTest {

    public ShadowSensorManager sensors;
    public Sensor gyroscope;

    // A turn of x rad/s about X, reported at the given second.
    public void turn(float x, int second) {
        // Events carry only an X rate, so only vertical views move. second × 1e9 is the nanosecond
        // timestamp the listener takes differences of.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[] {x, 0, 0}).setTimestamp(second * 1000000000L).build());
    }

    @Test
    public void gyroscopeShiftsBuiltInIcons() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(sensorManager);
        // The gyroscope must exist before the activity resumes, because register looks it up by
        // type at that point.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        MainActivity.tagAllowed = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        CategoryFragment fragment = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A tall manual layout binds enough rows that position 2 has a holder; with tagAllowed set
        // it is a built-in row carrying an icon.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1080, 5000);
        ParallaxImageView icon = ((CategoryAdapter.ViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(2)).icon;

        assertTrue(activity.gyroscopeListener.views.contains(icon));
        // A square image in a wide view is cropped top and bottom, so it moves vertically.
        assertEquals(1, icon.getOrientation());
        assertTrue(icon.offset > 0);

        // The first event only primes the clock. Then 0.1 rad/s for 1 s gives 0.1 rad, and -0.2
        // for 1 s brings it to -0.1. Finally 5 for 1 s overshoots and clamps to π/9, a factor of
        // exactly 1.
        turn(0, 1);
        turn(0.1f, 2);
        assertEquals(0.1 / (Math.PI / 9), icon.parallaxFactor, 1e-4);
        turn(-0.2f, 3);
        assertEquals(-0.1 / (Math.PI / 9), icon.parallaxFactor, 1e-4);
        turn(5, 4);
        assertEquals(1, icon.parallaxFactor, 0);

        final List<Float> shifts = new ArrayList<>();
        // The canvas records translate calls: at factor 1 the image moves by the full offset along
        // y and not at all along x.
        icon.onDraw(new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                shifts.add(dx);
                shifts.add(dy);
                super.translate(dx, dy);
            }
        });
        assertEquals(0, shifts.get(0), 0);
        assertEquals(icon.offset, shifts.get(1), 1e-4);

        controller.pause();
        // onPause unregisters, so the shadow no longer holds the listener.
        assertFalse(sensors.hasListener(activity.gyroscopeListener));
    }

    @Test
    public void imageOfTheViewsShapeIsDrawn() {
        // A 100×100 bitmap in a 200×200 view has the same aspect ratio.
        ParallaxImageView view = new ParallaxImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        int size = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 200, 200);

        final List<Bitmap> drawn = new ArrayList<>();
        view.onDraw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add(bitmap);
            }
        });
        // Exactly one drawBitmap call is expected for this same-shape case.
        assertEquals(1, drawn.size());
    }
}
