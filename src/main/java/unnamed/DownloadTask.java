/*
 * Runs one download off the main thread and routes the outcome back to it. download writes the
 * body to dir/fileName, then execute posts either successHandler followed by the caller's
 * completeHandler, or errorHandler alone. successHandler and errorHandler are public fields that
 * must be set before the result arrives, since a null one would throw on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a request's URL on a background thread into dir/fileName, then reports on the main
 * thread. The system property download.server, when set (e.g. http://127.0.0.1:8123), takes the
 * place of the URL's scheme and host.
 */
public class DownloadTask {

    public DownloadRequest request;
    public Runnable successHandler;
    public Runnable errorHandler;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    // On success runs successHandler, then completeHandler; on failure errorHandler.
    public void execute(final Runnable completeHandler) {
        // Bound to the main looper rather than the caller's, so the handlers run on the main
        // thread whichever thread calls execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean written = download();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (written) {
                            successHandler.run();
                            completeHandler.run();
                        } else {
                            errorHandler.run();
                        }
                    }
                });
            }
        }).start();
    }

    // A failed download leaves no partial file.
    public boolean download() {
        File file = new File(request.dir, request.fileName);
        try {
            URL url = new URL(request.url);
            String server = System.getProperty("download.server");
            if (server != null && !server.isEmpty()) {
                url = new URL(server + url.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Any status other than 200 is a failure and goes to the catch below.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(file);
            byte[] b = new byte[1024];
            int n;
            while ((n = in.read(b)) > 0) {
                out.write(b, 0, n);
            }
            out.close();
            in.close();
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }
}
