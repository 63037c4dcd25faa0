/*
 * Builds URLs by appending path to BASE_URL; "" yields the base itself.
 */
package unnamed;

// The app's site.
public class NetworkHelper {

    public static final String BASE_URL = "https://downloads.example/";

    public String buildUrl(String path) {
        return BASE_URL + path;
    }
}
