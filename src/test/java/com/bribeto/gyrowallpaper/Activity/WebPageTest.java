/*
 * Robolectric test of the web page activity. It checks that the page loads the site base with an
 * X-Requested-With header and JavaScript on, drives the progress bar through the chrome client,
 * and checks which links stay in the WebView.
 */
package com.bribeto.gyrowallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void pageLoadsSiteFollowsProgressAndSendsOutsideLinksOut() {
        MainActivity.tagAllowed = true;
        // Built first so that MainActivity.currentActivity is set; the outside link's intent is
        // later found on this activity, not on the page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pra_get_nbg page = Robolectric.buildActivity(pra_get_nbg.class).setup().get();
        WebView webView = page.webView;
        ShadowWebView shadow = shadowOf(webView);

        assertEquals("https://downloads.example/", shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastAdditionalHttpHeaders().containsKey("X-Requested-With"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // Calls the installed chrome client directly: 40 shows the bar at 40, and 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(40, page.progressBar.getProgress());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, page.progressBar.getVisibility());

        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://downloads.example/privacy.html"));
        // A non-site URL returns true and goes out as an ACTION_VIEW intent.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=x"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=x", intent.getDataString());
    }
}
