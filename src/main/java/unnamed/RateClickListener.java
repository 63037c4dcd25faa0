/*
 * Delegates the click to MenuActivity's static showRateDialog, passing the activity stored at
 * construction.
 */
package unnamed;

import android.view.View;

import com.bribeto.gyrowallpaper.Activity.MenuActivity;

// The menu's rate button: the rate dialog.
public class RateClickListener implements View.OnClickListener {
    public MenuActivity menuActivity;

    public RateClickListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(View v) {
        MenuActivity.showRateDialog(menuActivity);
    }
}
