/*
 * An empty AppCompatActivity base for the app's activities, adding no behaviour of its own.
 */
package com.bribeto.gyrowallpaper.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
