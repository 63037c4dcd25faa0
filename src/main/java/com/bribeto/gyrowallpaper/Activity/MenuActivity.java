package com.bribeto.gyrowallpaper.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bribeto.gyrowallpaper.R;

import unnamed.AboutClickListener;
import unnamed.AboutDialogClickListener;
import unnamed.FeedbackClickListener;
import unnamed.LogoClickListener;
import unnamed.MoreClickListener;
import unnamed.PrivacyClickListener;
import unnamed.RateClickListener;
import unnamed.RateDialogClickListener;
import unnamed.SettingsClickListener;

public class MenuActivity extends BaseActivity {

    public LinearLayout rateButton;
    public LinearLayout feedbackButton,aboutButton,moreButton,privacyButton,settingsButton;
    public ImageView logoImage;
    public AlertDialog dialog;

    public MenuActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_menu);

        rateButton = this.findViewById(R.id.button_rate);
        this.rateButton.setOnClickListener(new RateClickListener(this));
        feedbackButton = this.findViewById(R.id.button_feedback);
        this.feedbackButton.setOnClickListener(new FeedbackClickListener(this));
        logoImage = this.findViewById(R.id.image_icon_app);
        this.logoImage.setOnClickListener(new LogoClickListener(this));
        aboutButton = this.findViewById(R.id.button_about);
        this.aboutButton.setOnClickListener(new AboutClickListener(this));
        moreButton = this.findViewById(R.id.button_more);
        this.moreButton.setOnClickListener(new MoreClickListener(this));
        privacyButton = this.findViewById(R.id.button_privacy);
        this.privacyButton.setOnClickListener(new PrivacyClickListener(this));
        settingsButton = this.findViewById(R.id.button_setting);
        this.settingsButton.setOnClickListener(new SettingsClickListener(this));
    }

    public static void showAboutDialog(MenuActivity menuActivity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(menuActivity);
        builder.setTitle(menuActivity.getString(R.string.title_about));
        builder.setMessage(menuActivity.getString(R.string.title_about) + ": 2.0");
        builder.setPositiveButton(menuActivity.getString(R.string.confim_feedback), new AboutDialogClickListener(menuActivity));
        menuActivity.dialog = builder.create();
        menuActivity.dialog.show();
    }

    public static void showRateDialog(MenuActivity menuActivity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(menuActivity);
        builder.setTitle(menuActivity.getString(R.string.title_rate));
        builder.setMessage(menuActivity.getString(R.string.title_rate) + ": " + menuActivity.getString(R.string.title_rate_mess));
        builder.setPositiveButton(menuActivity.getString(R.string.confim_feedback), new RateDialogClickListener(menuActivity));

        menuActivity.dialog = builder.create();
        menuActivity.dialog.show();

    }

    public static void shareApp(MenuActivity menuActivity) {
        String title = menuActivity.getString(R.string.text_share_bt);
        String message = title + ": https://play.google.com/store/apps/details?id=" + menuActivity.getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        try {
            if (TextUtils.isEmpty(title)) {
                menuActivity.startActivity(intent);
            } else {
                menuActivity.startActivity(Intent.createChooser(intent, title));
            }

        } catch (Throwable t) {
        }
    }

    public static void openSettings(MenuActivity menuActivity) {
        Intent intent = new Intent(menuActivity, PrivacyPolicyActivity.class);
        menuActivity.startActivity(intent);

    }
}
