package com.bribeto.gyrowallpaper.Services;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import unnamed.ScreenUtils;

public class SensorWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new SensorEngine(getApplicationContext());
    }

    public class SensorEngine extends Engine {
        public Context context;
        public GyroView view;
        public SurfaceHolder surfaceHolder;

        public SensorEngine(Context context) {
            new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);

                    if (msg.what == 0 && surfaceHolder.lockCanvas() != null) {
                        Canvas canvas = surfaceHolder.lockCanvas();
                        if (canvas != null) {

                            canvas.save();
                            canvas.drawColor(Color.BLACK);
                            view.draw(canvas);
                            canvas.restore();
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                }
            };
            this.context = context;
            view = new GyroView(this.context);
            view.width = ScreenUtils.getScreenWidth(context);
            view.height = ScreenUtils.getScreenHeight(context);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceHolder = holder;
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);

        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);

            if (visible){
                view.sensorManager.registerListener(view.sensorListener,view.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),SensorManager.SENSOR_DELAY_UI);
                if (surfaceHolder!=null)
                    view.surfaceHolder = surfaceHolder;

                Canvas canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                    canvas.save();
                    canvas.drawColor(Color.BLACK);
                    view.draw(canvas);
                    canvas.restore();
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            else {
                view.sensorManager.unregisterListener(view.sensorListener);
            }
        }
    }
}
