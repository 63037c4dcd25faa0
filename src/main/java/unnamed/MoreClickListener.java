/*
 * Delegates to MenuActivity.shareApp; MenuActivityTest shows this produces a chooser around an
 * ACTION_SEND text ending in the store link.
 */
package unnamed;

import android.view.View;

import com.bribeto.gyrowallpaper.Activity.MenuActivity;

// The menu's more button: shares the app's store link.
public class MoreClickListener implements View.OnClickListener {
    public MenuActivity menuActivity;

    public MoreClickListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(View v) {
        MenuActivity.shareApp(menuActivity);
    }
}
