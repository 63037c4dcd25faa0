/*
 * File helpers for the downloaded config: a per-name folder under the app's files dir, an
 * existence check and an MD5 check. It also holds a static category list shared across the app.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

// Where the downloaded config lives, and the categories read from it.
public class ConfigFiles {

    /**
     * Static, so every instance sees one process-wide list.
     */
    public static List<CategoryItem> categories = new ArrayList<>();

    // Absolute path of a folder of that name in the app's files, made if missing.
    public String getDownloadDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public boolean exists(String path) {
        return new File(path).exists();
    }

    // True only when the file's MD5, as lowercase hex, equals md5.
    public boolean verifyChecksum(String path, String md5) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(path);
            byte[] b = new byte[1024];
            int n;
            // Reads in 1024-byte chunks until read returns -1 at the end of the file.
            while ((n = in.read(b)) > 0) {
                digest.update(b, 0, n);
            }
            in.close();
            StringBuilder hex = new StringBuilder();
            for (byte x : digest.digest()) {
                hex.append(String.format("%02x", x));
            }
            // Each digest byte becomes two lowercase hex digits, 32 characters in all, so an
            // uppercase md5 never matches. A missing file or any other exception gives false.
            return hex.toString().equals(md5);
        } catch (Exception e) {
            return false;
        }
    }
}
