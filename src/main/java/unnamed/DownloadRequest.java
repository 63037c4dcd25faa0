/*
 * Holds a download's source URL and target location; DownloadTask writes to new File(dir,
 * fileName).
 */
package unnamed;

// A file to fetch: its URL and where to write it.
public class DownloadRequest {
    public String url;
    public String dir;
    public String fileName;

    public DownloadRequest(String url, String dir, String fileName) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }
}
