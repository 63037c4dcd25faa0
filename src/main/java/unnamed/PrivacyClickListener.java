/*
 * Starts pra_get_nbg, the activity whose WebView loads the site. The settings button reaches
 * PrivacyPolicyActivity, a subclass of it, instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.bribeto.gyrowallpaper.Activity.MenuActivity;
import com.bribeto.gyrowallpaper.Activity.pra_get_nbg;

// The menu's privacy button: the web page.
public class PrivacyClickListener implements View.OnClickListener {
    public MenuActivity menuActivity;

    public PrivacyClickListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(View v) {
        menuActivity.startActivity(new Intent(menuActivity, pra_get_nbg.class));
    }
}
