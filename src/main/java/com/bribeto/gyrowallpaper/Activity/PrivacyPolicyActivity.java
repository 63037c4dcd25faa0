package com.bribeto.gyrowallpaper.Activity;

// The privacy page, opened from the settings button.
public class PrivacyPolicyActivity extends pra_get_nbg {
}
