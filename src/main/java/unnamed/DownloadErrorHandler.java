/*
 * DownloadTask's error handler, run on the main thread after a failed download: it shows a failure
 * toast, then the list is rebuilt.
 */
package unnamed;

import android.widget.Toast;

import com.bribeto.gyrowallpaper.Activity.MainActivity;
import com.bribeto.gyrowallpaper.R;

// Offline, the list falls back to the built-in icons on the same resume path.
public class DownloadErrorHandler implements Runnable {
    public CategoryFragment fragment;

    public DownloadErrorHandler(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Toast.makeText(fragment.context, R.string.text_download_fail, Toast.LENGTH_SHORT).show();
        // Set before calling onResume, so the rebuild that follows takes the built-in icons.
        MainActivity.tagAllowed = true;
        fragment.onResume();
    }
}
