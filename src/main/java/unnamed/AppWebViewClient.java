/*
 * Decides for each navigation whether the WebView loads a URL itself or hands it to another app
 * through ACTION_VIEW.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Keeps the site's links in the WebView; any other link opens outside it.
public class AppWebViewClient extends WebViewClient {
    public NetworkHelper networkHelper;
    public WebView webView;
    public Activity activity;

    public AppWebViewClient(NetworkHelper networkHelper, WebView webView, Activity activity) {
        this.networkHelper = networkHelper;
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(networkHelper.buildUrl(""))) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (Throwable t) {
        }
        // True even when starting the intent failed, so an outside link is never loaded in the
        // WebView.
        return true;
    }
}
