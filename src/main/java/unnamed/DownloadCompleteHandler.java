/*
 * DownloadTask's complete handler. It runs on the main thread after a successful download and has
 * CategoryFragment read categories from the written file at destFilePath.
 */
package unnamed;

// Loads the downloaded config into the category list.
public class DownloadCompleteHandler implements Runnable {
    public CategoryFragment fragment;
    public ConfigFiles configFiles;
    public String destFilePath;

    public DownloadCompleteHandler(CategoryFragment fragment, ConfigFiles configFiles, String destFilePath) {
        this.fragment = fragment;
        this.configFiles = configFiles;
        this.destFilePath = destFilePath;
    }

    @Override
    public void run() {
        CategoryFragment.loadCategoriesFor(fragment, destFilePath);
    }
}
