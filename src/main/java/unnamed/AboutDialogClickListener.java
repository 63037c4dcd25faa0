/*
 * Dismisses the dialog whichever button was pressed, as which is not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.bribeto.gyrowallpaper.Activity.MenuActivity;

// The about dialog's OK: closes it.
public class AboutDialogClickListener implements DialogInterface.OnClickListener {
    public MenuActivity menuActivity;

    public AboutDialogClickListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
