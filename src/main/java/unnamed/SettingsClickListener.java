/*
 * Delegates to MenuActivity.openSettings; MenuActivityTest shows this starts
 * PrivacyPolicyActivity.
 */
package unnamed;

import android.view.View;

import com.bribeto.gyrowallpaper.Activity.MenuActivity;

// The menu's settings button.
public class SettingsClickListener implements View.OnClickListener {
    public MenuActivity menuActivity;

    public SettingsClickListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(View v) {
        MenuActivity.openSettings(menuActivity);
    }
}
