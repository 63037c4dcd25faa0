/*
 * Stores the application context in a static field at process start; it stays null until onCreate
 * runs.
 */
package com.bribeto.gyrowallpaper;

import android.app.Application;
import android.content.Context;

public class WallpaperApp extends Application {

    // Application context, read by the category list.
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
