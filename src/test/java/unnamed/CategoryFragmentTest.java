/*
 * Starts MainActivity under Robolectric against a local HTTP server whose address is published as
 * download.server. It checks the rows CategoryFragment builds from the downloaded category config,
 * from its built-in list, or from files passed to loadCategories. Each test sets config before
 * starting the fragment. Rows arrive asynchronously, so waitForRows alternates sleeping with
 * draining the main looper until the count is reached. MainActivity.tagAllowed is static and the
 * fragment can change it, so setUp resets it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bribeto.gyrowallpaper.Activity.MainActivity;
import com.bribeto.gyrowallpaper.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    public HttpServer server;
    // Served at /configs/res_config.txt; null gives 404.
    public String config;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the property below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/configs/res_config.txt", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // A null config answers 404 with no body. An empty string answers 200, also with
                // no body, because a length of -1 tells HttpExchange that none follows.
                byte[] body = config == null ? new byte[0] : config.getBytes("UTF-8");
                exchange.sendResponseHeaders(config == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        // Cleared in tearDown so the address of a stopped server does not carry into other tests.
        System.setProperty("download.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // Each test starts from false and sets true itself where it needs it.
        MainActivity.tagAllowed = false;
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("download.server");
    }

    public CategoryFragment startFragment() {
        // setup() runs the activity through create, start and resume, so the fragment is already
        // attached in fragment_container.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // Runs the main looper until the list has that many rows, for at most 5 s.
    public void waitForRows(CategoryFragment fragment, int count) throws InterruptedException {
        // At most 100 rounds of 50 ms. The sleep gives background work time, and idle() runs
        // whatever it posted to the main thread.
        for (int i = 0; i < 100 && fragment.adapter.getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with the last count seen if the rows never reach the expected number within the
        // limit.
        assertEquals(count, fragment.adapter.getItemCount());
    }

    // The row shown at that position, after a layout pass.
    public CategoryAdapter.ViewHolder row(CategoryFragment fragment, int position) {
        // Measuring with 0 specs is unspecified, and the 5000-pixel-tall layout binds every row
        // the tests look at. Without a layout pass, findViewHolderForAdapterPosition returns null.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1080, 5000);
        return (CategoryAdapter.ViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    public String rowText(CategoryFragment fragment, int position) {
        return row(fragment, position).name.getText().toString();
    }

    public String writeFile(CategoryFragment fragment, String name, String text) throws IOException {
        // Written to the app's files directory so the code under test reads it from a real path.
        File file = new File(fragment.getContext().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
        return file.getPath();
    }

    @Test
    public void downloadedConfigGivesOneRowPerEntry() throws Exception {
        config = "[{\"catname\":\"Space\",\"id\":\"1\"},{\"catname\":\"Sea\",\"id\":\"2\"},{\"catname\":\"City\",\"id\":\"3\"}]";
        CategoryFragment fragment = startFragment();
        // Three entries give five rows because two fixed rows named cate come first.
        waitForRows(fragment, 5);

        assertTrue(fragment.categoriesLoaded);
        assertEquals("cate", rowText(fragment, 0));
        assertEquals("cate", rowText(fragment, 1));
        assertEquals("Space", rowText(fragment, 2));
        assertEquals("City", rowText(fragment, 4));
        // Rows keep the entry's id, here City's "3".
        assertEquals("3", fragment.adapter.items.get(4).id);
        // A successful download leaves the config saved as Download/3dconfig.txt in the files
        // directory.
        assertTrue(new File(fragment.getContext().getFilesDir(), "Download/3dconfig.txt").exists());
    }

    @Test
    public void tagAllowedShowsBuiltInIcons() throws Exception {
        MainActivity.tagAllowed = true;
        CategoryFragment fragment = startFragment();
        // Nine rows: the two cate rows, then seven built-in categories at positions 2 to 8.
        waitForRows(fragment, 9);

        assertEquals("cate", fragment.adapter.items.get(1).name);
        assertEquals(R.drawable.icon_disney, fragment.adapter.items.get(2).iconRes);
        assertEquals(R.drawable.icon_artification, fragment.adapter.items.get(8).iconRes);
        assertNotNull(row(fragment, 2).icon.getDrawable());
        // The cate row at position 0 has its icon hidden, while built-in rows show a drawable.
        assertEquals(View.GONE, row(fragment, 0).icon.getVisibility());
    }

    @Test
    public void failedDownloadFallsBackToBuiltInList() throws Exception {
        // config is still null, so the server answers 404. The fragment falls back to the nine
        // built-in rows, turns tagAllowed on and saves no file.
        CategoryFragment fragment = startFragment();
        waitForRows(fragment, 9);

        assertTrue(MainActivity.tagAllowed);
        assertEquals(R.drawable.icon_cartoon, fragment.adapter.items.get(5).iconRes);
        assertFalse(new File(fragment.getContext().getFilesDir(), "Download/3dconfig.txt").exists());
    }

    @Test
    public void verifyChecksumComparesLowercaseMd5() throws Exception {
        MainActivity.tagAllowed = true;
        String path = writeFile(startFragment(), "abc.txt", "abc");
        ConfigFiles configFiles = new ConfigFiles();

        // The lowercase hex digest matches and the same digits upper-cased do not, so the
        // comparison is case-sensitive. A missing file gives false rather than an exception.
        assertTrue(configFiles.verifyChecksum(path, "900150983cd24fb0d6963f7d28e17f72"));
        assertFalse(configFiles.verifyChecksum(path, "900150983CD24FB0D6963F7D28E17F72"));
        assertFalse(configFiles.verifyChecksum(path + ".missing", "900150983cd24fb0d6963f7d28e17f72"));
    }

    @Test
    public void badOrEmptyConfigLeavesCategoriesUnloaded() throws Exception {
        MainActivity.tagAllowed = true;
        CategoryFragment fragment = startFragment();
        waitForRows(fragment, 9);

        // loadCategories runs on the test thread here, so its effect can be read at once. An empty
        // array keeps the nine rows, and categoriesLoaded stays false.
        fragment.loadCategories(writeFile(fragment, "empty.txt", "[]"));
        assertEquals(9, fragment.adapter.getItemCount());
        assertFalse(fragment.categoriesLoaded);

        // The entry without an id stops the load after Space; the rows shown follow the list.
        fragment.loadCategories(writeFile(fragment, "noid.txt", "[{\"catname\":\"Space\",\"id\":\"1\"},{\"catname\":\"Sea\"}]"));
        assertFalse(fragment.categoriesLoaded);
        // Space has replaced the first built-in row even though the load as a whole failed.
        assertEquals("Space", rowText(fragment, 2));
    }
}
