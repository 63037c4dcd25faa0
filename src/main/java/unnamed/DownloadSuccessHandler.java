/*
 * DownloadTask's success handler: it shows a success toast on the main thread, just before the
 * complete handler runs.
 */
package unnamed;

import android.widget.Toast;

import com.bribeto.gyrowallpaper.R;

public class DownloadSuccessHandler implements Runnable {
    public CategoryFragment fragment;

    public DownloadSuccessHandler(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Toast.makeText(fragment.context, R.string.text_download_ok, Toast.LENGTH_SHORT).show();
    }
}
