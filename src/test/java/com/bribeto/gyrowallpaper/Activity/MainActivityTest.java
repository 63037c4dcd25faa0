/*
 * Robolectric test that MainActivity records itself as currentActivity, hosts a CategoryFragment
 * and opens MenuActivity from its menu button.
 */
package com.bribeto.gyrowallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.bribeto.gyrowallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CategoryFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsCategoriesAndMenuButtonOpensMenu() {
        // Set before building, so the fragment takes the built-in list.
        MainActivity.tagAllowed = true;
        // setup runs create, start, resume and visible, so both onCreate and onResume have run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(activity, MainActivity.currentActivity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CategoryFragment);
        Button menu = activity.findViewById(R.id.button_menu);
        assertEquals("Menu", menu.getText().toString());

        menu.performClick();
        // Under Robolectric the click launches nothing; the shadow records the intent for
        // inspection.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), started.getComponent().getClassName());
    }
}
