/*
 * Hosts the category list fragment and the menu button, and ties the gyroscope listener to the
 * visible lifetime of the screen. The listener is registered on resume and unregistered on pause,
 * so sensor events reach the icons only while this activity is in the foreground.
 */
package com.bribeto.gyrowallpaper.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bribeto.gyrowallpaper.R;

import unnamed.CategoryFragment;
import unnamed.GyroscopeListener;

/**
 * Launcher screen: the category list and a button that opens the menu.
 */
public class MainActivity extends BaseActivity {

    // Handed to the web page's clients.
    public static Activity currentActivity;
    // Set: the category list shows the built-in icons instead of the downloaded config.
    public static boolean tagAllowed;

    /**
     * There is one listener per activity. CategoryAdapter reaches it by casting its context, so
     * that context must be this activity.
     */
    public GyroscopeListener gyroscopeListener = new GyroscopeListener();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every create, so it holds the most recently created instance.
        currentActivity = this;
        this.setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the existing CategoryFragment, so adding
        // another here would put two lists in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new CategoryFragment()).commit();
        }
        this.findViewById(R.id.button_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MenuActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        gyroscopeListener.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        gyroscopeListener.unregister();
    }
}
