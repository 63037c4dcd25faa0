package com.bribeto.gyrowallpaper.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bribeto.gyrowallpaper.R;

import java.util.HashMap;

import unnamed.AppWebChromeClient;
import unnamed.AppWebViewClient;
import unnamed.NetworkHelper;
import unnamed.WebChromeHelper;

public class pra_get_nbg extends BaseActivity {

    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web);
        this.progressBar = this.findViewById(R.id.webView_progress);
        this.webView = this.findViewById(R.id.web_view);
        NetworkHelper networkHelper = new NetworkHelper();
        Activity activity = MainActivity.currentActivity;
        WebChromeHelper chromeHelper = new WebChromeHelper();
        webView.clearCache(true);
        webView.setBackgroundColor(0);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        webView.setWebChromeClient(new AppWebChromeClient(chromeHelper, progressBar, activity));
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Remove the WebView marker from the user agent
        String userAgent = webView.getSettings().getUserAgentString().replaceAll("; wv", "").replaceAll(";wv", "");
        webView.getSettings().setUserAgentString(userAgent);
        webView.setWebViewClient(new AppWebViewClient(networkHelper, webView, activity));
        String url = networkHelper.buildUrl("");
        HashMap<String, String> mapHeaders = new HashMap<>();
        mapHeaders.put("X-Requested-With", null);
        this.webView.loadUrl(url, mapHeaders);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.webView == null) {
            return;
        }

        this.webView.getUrl();
    }
}
