package com.bribeto.gyrowallpaper.Services;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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
        return new CanvasEngine(getBaseContext());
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
                            canvas.drawColor(Color.BLACK);
                            renderer.draw(canvas);
                            canvas.restore();
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                }
            };
            this.context = context;
            renderer = new CalendarDialView(this.context);
            renderer.setSize(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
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
                    canvas.drawColor(Color.BLACK);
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
