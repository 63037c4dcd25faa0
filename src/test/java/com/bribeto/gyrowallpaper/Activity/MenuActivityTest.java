/*
 * Robolectric tests of MenuActivity's controls: the rate and about dialogs with their texts and OK
 * buttons, the share chooser, the feedback mail, and the screens started from privacy and
 * settings. setUp builds a fresh activity for each test. The helpers either click and return the
 * latest dialog, or click and return the next recorded intent.
 */
package com.bribeto.gyrowallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    public MenuActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    // Clicks the control and returns the dialog it shows, checking its title and message.
    public AlertDialog clickForDialog(View control, String title, String message) {
        control.performClick();
        // Returns the most recently shown dialog, so the click must be what created it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title comes from appcompat's alertTitle view and the message from
        // android.R.id.message, which assumes an androidx AlertDialog.
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    // The dialog's OK runs its listener and the dismissal through the main looper.
    public void clickOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper's pending tasks is what makes the listener's effects and the
        // dismissal visible.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Intent clickForIntent(View control) {
        control.performClick();
        // Each call takes the next recorded intent off the queue, so calls must match clicks in
        // order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateDialogOkOpensStorePage() {
        AlertDialog dialog = clickForDialog(activity.rateButton, "Rate", "Rate: If you like Gyro Wallpaper, please rate it in the store.");
        clickOk(dialog);

        // The store intent is read only after OK, and the dialog must also be closed by then.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.bribeto.gyrowallpaper", intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutAndLogoShowAboutDialog() {
        AlertDialog dialog = clickForDialog(activity.aboutButton, "About", "About: 2.0");
        clickOk(dialog);
        assertFalse(dialog.isShowing());

        // The logo must open the same About dialog, with the same title and message.
        clickForDialog(activity.logoImage, "About", "About: 2.0");
    }

    @Test
    public void moreSharesStoreLink() {
        Intent chooser = clickForIntent(activity.moreButton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.bribeto.gyrowallpaper"));
    }

    @Test
    public void feedbackPrivacyAndSettingsStartTheirScreens() {
        Intent mail = clickForIntent(activity.feedbackButton);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Gyro Wallpaper", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Privacy starts pra_get_nbg itself, while settings starts its subclass
        // PrivacyPolicyActivity; comparing class names tells the two apart.
        assertEquals(pra_get_nbg.class.getName(), clickForIntent(activity.privacyButton).getComponent().getClassName());
        assertEquals(PrivacyPolicyActivity.class.getName(), clickForIntent(activity.settingsButton).getComponent().getClassName());
    }
}
