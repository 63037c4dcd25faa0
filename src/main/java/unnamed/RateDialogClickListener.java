package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bribeto.gyrowallpaper.Activity.MenuActivity;

// The rate dialog's OK: the app's store page, then closes the dialog.
public class RateDialogClickListener implements DialogInterface.OnClickListener {
    public MenuActivity menuActivity;

    public RateDialogClickListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + menuActivity.getPackageName()));
        try {
            menuActivity.startActivity(intent);
        } catch (Throwable t) {
        }
        // This sits outside the try, so the dialog closes even when no app can open the store
        // link.
        dialog.dismiss();
    }
}
