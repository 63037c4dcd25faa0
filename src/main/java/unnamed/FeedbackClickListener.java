/*
 * Opens a mail composer through ACTION_SENDTO with a bare mailto: URI, so no recipient is filled
 * in and the app name is the subject.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bribeto.gyrowallpaper.Activity.MenuActivity;
import com.bribeto.gyrowallpaper.R;

// The menu's feedback button: a mail with the app's name as subject.
public class FeedbackClickListener implements View.OnClickListener {
    public MenuActivity menuActivity;

    public FeedbackClickListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, menuActivity.getString(R.string.app_name));
        // If no app handles the intent, the exception is swallowed and the click does nothing.
        try {
            menuActivity.startActivity(intent);
        } catch (Throwable t) {
        }
    }
}
