/*
 * Drives the two live-wallpaper engines under Robolectric and checks their frames. Each engine
 * draws into a recording canvas that a proxy SurfaceHolder returns from every lockCanvas. The gyro
 * test sends gravity events through the shadow sensor manager and compares the innermost box's
 * offset with a value derived from the engine's depth fields. The calendar test runs the dial's
 * timer tasks by hand and advances the main looper so their animations can finish.
 */
package com.bribeto.gyrowallpaper.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.bribeto.calendardial.Fragment.CalendarDialView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Each test does the wallpaper picker's part: it creates the service, asks for its engine, hands
 * it a surface and makes it visible.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperServicesTest {

    // A surface's canvas that records what is drawn on it.
    public static class RecordingCanvas extends Canvas {
        /**
         * One entry per drawColor call, and the tests read its size as a count of frames drawn so
         * far.
         */
        public List<Integer> colors = new ArrayList<>();
        public List<RectF> rects = new ArrayList<>();
        public List<String> texts = new ArrayList<>();
        public List<Integer> textColors = new ArrayList<>();

        public RecordingCanvas() {
            // Backed by a real 1080 by 1920 bitmap so the super calls have pixels to draw into.
            super(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawColor(int color) {
            colors.add(color);
            super.drawColor(color);
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // Any rectangle painted in another colour fails the test at once, so every box the
            // engine draws must be red.
            assertEquals(Color.RED, paint.getColor());
            rects.add(new RectF(left, top, right, bottom));
            super.drawRect(left, top, right, bottom, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Text and its paint colour go into parallel lists, so indexOf on texts gives the
            // matching index into textColors.
            texts.add(text);
            textColors.add(paint.getColor());
            super.drawText(text, x, y, paint);
        }
    }

    /**
     * Every proxy from surface() returns this one canvas, so all frames of a test land here.
     */
    public RecordingCanvas canvas = new RecordingCanvas();

    public SurfaceHolder surface() {
        return (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SurfaceHolder.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // Every call other than lockCanvas returns null, so the engine gets the recording
                // canvas and nothing else from the holder.
                return method.getName().equals("lockCanvas") ? canvas : null;
            }
        });
    }

    public void idleFor(long millis) {
        // Moves the main looper's clock forward by the given time and runs the messages that fall
        // due, such as animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void gyroWallpaperDrawsTunnelAndFollowsGravity() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        // Registered before the engine is built, so getDefaultSensor(TYPE_GRAVITY) has a sensor to
        // return from then on.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY));
        SensorWallpaperService.SensorEngine engine = (SensorWallpaperService.SensorEngine) Robolectric.setupService(SensorWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(surface());
        engine.onVisibilityChanged(true);

        assertEquals(Color.BLACK, (int) canvas.colors.get(0));
        // Layers 0 through layerCount give one box each, hence layerCount + 1 rectangles in the
        // first frame, with the last at index layerCount.
        assertEquals(engine.view.layerCount + 1, canvas.rects.size());
        RectF innermost = canvas.rects.get(engine.view.layerCount);
        // With no gravity event yet, the innermost box is centred at x 0.
        assertEquals(0, innermost.centerX(), 0.01);
        assertTrue(sensors.hasListener(engine.view.sensorListener));

        // Tilted to the right: gravity along +X moves the far boxes left.
        canvas.rects.clear();
        Sensor gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        // The vector (4.9, 0, 8.5) has a length of about 9.81, so its x part is about half of it,
        // and that is the 0.5 in the expected offset. The event redraws the frame at once, which
        // is why rects can be read straight afterwards.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[] {4.9f, 0, 8.5f}).setTimestamp(1).build());
        RectF moved = canvas.rects.get(engine.view.layerCount);
        // Size of the innermost box relative to the nearest: depth over depth plus the distance to
        // the last layer.
        float scale = engine.view.depth / (engine.view.depth + engine.view.layerCount * engine.view.layerSpacing);
        // width / 2 / scale undoes the perspective to get the unscaled half-width, and (1 - scale)
        // * 0.5 is the share of it that the box shifts. For example, a drawn width of 100 at scale
        // 0.25 gives 200 * 0.75 * 0.5, so a centre at -75.
        assertEquals(-moved.width() / 2 / scale * (1 - scale) * 0.5f, moved.centerX(), 0.01);
        assertTrue(moved.centerX() < 0);

        engine.onVisibilityChanged(false);
        // Hiding the wallpaper must unregister the listener that showing it added.
        assertFalse(sensors.hasListener(engine.view.sensorListener));
    }

    @Test
    public void calendarWallpaperDrawsDialTicksAndMorphs() {
        CanvasWallpaperService.CanvasEngine engine = (CanvasWallpaperService.CanvasEngine) Robolectric.setupService(CanvasWallpaperService.class).onCreateEngine();
        // Kept in a local because the dial's fields are read and set after each step.
        CalendarDialView dial = engine.renderer;
        engine.onSurfaceCreated(surface());
        engine.onVisibilityChanged(true);

        assertEquals(Color.BLACK, (int) canvas.colors.get(0));
        // The current hour and minute labels are drawn white and the following hour dimmed; (hour
        // + 1) % 24 wraps 23 to 0.
        assertEquals(Color.WHITE, (int) canvas.textColors.get(canvas.texts.indexOf(dial.hour + "时")));
        assertEquals(Color.WHITE, (int) canvas.textColors.get(canvas.texts.indexOf(dial.minute + "分")));
        assertEquals(dial.dimColor, (int) canvas.textColors.get(canvas.texts.indexOf((dial.hour + 1) % 24 + "时")));

        // One tick: the slot turns, and at its end the clock is read again.
        dial.second = -1;
        // second was set to -1, a value the clock never gives, so second >= 0 afterwards shows the
        // clock was read again. frames holds the frame count before the tick.
        int frames = canvas.colors.size();
        dial.tickTask.run();
        // 300 ms lets the slot animation run to its end, after which tickProgress is back at 0 and
        // more than one new frame has been drawn.
        idleFor(300);
        assertTrue(dial.second >= 0);
        assertEquals(0, dial.tickProgress, 0);
        assertTrue(canvas.colors.size() > frames + 1);

        // Each mode change is given a second to animate; two runs take displayMode to 2 and then
        // back to 0.
        dial.modeTask.run();
        idleFor(1000);
        assertEquals(2, dial.displayMode);
        dial.modeTask.run();
        idleFor(1000);
        assertEquals(0, dial.displayMode);

        engine.onVisibilityChanged(false);
        // java.util.Timer throws IllegalStateException from schedule once cancelled, so reaching
        // the catch shows that hiding the wallpaper cancelled the dial's timer.
        try {
            dial.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1000);
            fail("the timer still runs");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void setSizeLaysGridOutForFallbackHeight() {
        CalendarDialView dial = new CalendarDialView(RuntimeEnvironment.getApplication());
        dial.setheight(1920);
        // A height of 0 here falls back to the 1920 given to setheight, as viewHeight shows.
        dial.setSize(1080, 0);

        assertEquals(30, dial.textSize);
        assertEquals(1920, dial.viewHeight, 0);
        assertEquals(120, dial.topOffset, 0.01);
    }
}
