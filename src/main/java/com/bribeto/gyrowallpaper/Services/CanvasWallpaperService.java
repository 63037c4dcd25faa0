package com.bribeto.gyrowallpaper.Services;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.bribeto.calendardial.Fragment.CalendarDialView;

import unnamed.ScreenUtils;

public class CanvasWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        CanvasEngine engine = new CanvasEngine(getBaseContext());
        return engine;
    }
    public class CanvasEngine extends Engine{
        public CalendarDialView renderer;
        public SurfaceHolder surfaceHolder;
        public Context context;

        public CanvasEngine(Context context) {
            new Handler(){
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0){
                        Canvas canvas = surfaceHolder.lockCanvas();
                        if (canvas != null) {

                            canvas.save();
                            int height = 0xFF000000;
                            canvas.drawColor(height);
                            renderer.draw(canvas);
                            canvas.restore();
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                }
            };
            this.context = context;
            renderer = new CalendarDialView(this.context);
            float viewWidth = ScreenUtils.getScreenWidth(context);
            float viewHeight = ScreenUtils.getScreenHeight(context);
            renderer.setSize(viewWidth, viewHeight);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible){
                renderer.startTimers();
                renderer.surfaceHolder = surfaceHolder;
                Canvas canvas = renderer.surfaceHolder.lockCanvas();
                if (canvas != null){
                    canvas.save();
                    int height = 0xFF000000;
                    canvas.drawColor(height);
                    renderer.draw(canvas);
                    canvas.restore();
                    renderer.surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            else {
                renderer.stopTimers();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceHolder = holder;
        }

    }
}
