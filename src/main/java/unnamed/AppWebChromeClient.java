/*
 * Forwards every WebView load-progress change to WebChromeHelper, which shows the bar below 100
 * and hides it at 100.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class AppWebChromeClient extends WebChromeClient {
    public WebChromeHelper chromeHelper;
    public ProgressBar progressBar;
    public Activity activity;

    public AppWebChromeClient(WebChromeHelper chromeHelper, ProgressBar progressBar, Activity activity) {
        this.chromeHelper = chromeHelper;
        this.progressBar = progressBar;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The platform handling runs first, then the bar updates for each value, including the
        // final 100 that hides it.
        super.onProgressChanged(view, newProgress);
        chromeHelper.showProgress(progressBar, newProgress);
    }
}
