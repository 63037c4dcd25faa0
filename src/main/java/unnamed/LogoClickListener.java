/*
 * Inherits onClick unchanged, so a logo tap calls MenuActivity.showAboutDialog just as the about
 * button does.
 */
package unnamed;

import com.bribeto.gyrowallpaper.Activity.MenuActivity;

// The menu's logo: the about dialog, as the about button.
public class LogoClickListener extends AboutClickListener {

    public LogoClickListener(MenuActivity menuActivity) {
        super(menuActivity);
    }
}
