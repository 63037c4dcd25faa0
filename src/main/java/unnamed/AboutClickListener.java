/*
 * Forwards the click to MenuActivity's static showAboutDialog with the activity given at
 * construction; LogoClickListener inherits exactly this.
 */
package unnamed;

import android.view.View;

import com.bribeto.gyrowallpaper.Activity.MenuActivity;

// The menu's about button: the about dialog.
public class AboutClickListener implements View.OnClickListener {
    public MenuActivity menuActivity;

    public AboutClickListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(View v) {
        MenuActivity.showAboutDialog(menuActivity);
    }
}
