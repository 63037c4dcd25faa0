package com.bribeto.gyrowallpaper.Services;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.Nullable;

public class GyroView extends View {
    public Context context;
    public Paint paint;
    public int width = 0;
    public int height = 0;

    public SurfaceHolder surfaceHolder;
    public SensorManager sensorManager;
    public SensorEventListener sensorListener;
    public Float accelX = 0f, accelY = 0f, accelZ;

    public float boxSize = 400f;
    public float layerSpacing = 500f;
    public float depth = 1500f;
    public int layerCount = 20;

    public GyroView(Context context) {
        super(context);
        this.context = context;
        initSensor();
    }

    public GyroView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSensor();
    }

    public GyroView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSensor();
    }

    public final void initSensor() {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                accelX = event.values[0];
                accelY = event.values[1];
                accelZ = event.values[2];

                if (surfaceHolder != null) {
                    Canvas canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        canvas.save();
                        canvas.drawColor(Color.BLACK);
                        draw(canvas);
                        canvas.restore();
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                invalidate();
            }
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) { }
        };
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.RED);
        this.paint.setStrokeWidth(2f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float ratio = boxSize / Math.min(width, height);
        float longSide = Math.max(width, height) * ratio;
        float shortSide = boxSize;

        // shortSide is the horizontal extent, longSide the vertical one
        if (width > height){
            float buf = longSide;
            longSide = shortSide;
            shortSide = buf;
        }

        canvas.translate(width/2, height/2);
        float dcCoeffX = accelX / 9.8f;
        float dcCoeffY = accelY / 9.8f;

        for (int i = 0; i <= layerCount; i++) {
            float scale = depth / (depth + i*layerSpacing);
            float dcX = (1-scale)*dcCoeffX;
            float dcY = (1-scale)*dcCoeffY;
            canvas.drawRect(
                    -shortSide*scale - shortSide*dcX,
                    -longSide*scale + longSide*dcY,
                    shortSide*scale - shortSide*dcX,
                    longSide*scale + longSide*dcY,
                    paint
            );
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        sensorManager.registerListener(
                sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
                SensorManager.SENSOR_DELAY_UI
        );
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
    }

}
