/*
 * Progress below 100 shows the bar and sets its value, for example 40; 100 or more hides it.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

// Shows a page's load progress: visible below 100, gone at 100.
public class WebChromeHelper {

    public void showProgress(ProgressBar progressBar, int progress) {
        if (progress < 100) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
