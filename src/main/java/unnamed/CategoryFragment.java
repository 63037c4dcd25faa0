/*
 * Shows categories in a vertical list with dividers and fills that list each time the fragment
 * resumes. When MainActivity.tagAllowed is set, the list is built locally from two leading entries
 * and seven icon entries. Otherwise a category file in the download directory is used if its
 * checksum matches, or it is downloaded again with handlers that receive this fragment.
 * loadCategories parses that file into both the shared ConfigFiles.categories list and the
 * adapter's items. categoriesLoaded keeps later resumes from repeating the file step once a parse
 * has succeeded.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.gyrowallpaper.Activity.MainActivity;
import com.bribeto.gyrowallpaper.R;
import com.bribeto.gyrowallpaper.WallpaperApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryFragment extends Fragment {

    /**
     * Taken from WallpaperApp.context rather than from the host, and used for the layout manager
     * and the download directory lookup.
     */
    public Context context;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Its items list is edited in place by onResume and loadCategories, which call
     * notifyDataSetChanged themselves afterwards.
     */
    public CategoryAdapter adapter;

    /**
     * Becomes true only after loadCategories fills the lists from a non-empty array. While it
     * stays false, each resume with tagAllowed off reaches the checksum check or starts a new
     * download. The tagAllowed branch never changes it.
     */
    public boolean categoriesLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cate, container, false);

        this.context = WallpaperApp.context;
        this.recyclerView = view.findViewById(R.id.rcv_category);
        this.layoutManager = new LinearLayoutManager(this.context);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);

        // The adapter and the divider take getContext(), the host, while the layout manager above
        // uses the application-wide context.
        this.adapter = new CategoryAdapter(getContext());
        this.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        this.recyclerView.setAdapter(this.adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Adapter items and ConfigFiles.categories are cleared first, so each call rebuilds the list.
        if (MainActivity.tagAllowed) {
            // 加载本地分类信息
            ConfigFiles.categories.clear();
            this.adapter.items.clear();
            // Both branches and loadCategories start the list with the same two entries, named
            // "cate" with id "data", so real categories come after two leading items.
            for (int i = 0; i < 2; i++) {
                CategoryItem item = new CategoryItem();
                item.name = "cate";
                item.id = "data";
                ConfigFiles.categories.add(item);

                // The item goes into the adapter only when the adapter holds no equal item, so the
                // result follows CategoryItem's notion of equality.
                if (!this.adapter.items.contains(item)) {
                    this.adapter.items.add(item);
                }
            }

            // i runs from 1 to 7, so seven items are made. Each gets one icon from the switch and
            // no name or id.
            for (int i = 1; i < 8; i++) {
                CategoryItem item = new CategoryItem();
                switch(i) {
                    case 1:
                        item.iconRes = R.drawable.icon_disney;
                        break;
                    case 2:
                        item.iconRes = R.drawable.icon_disscene;
                        break;
                    case 3:
                        item.iconRes = R.drawable.icon_dispri;
                        break;
                    case 4:
                        item.iconRes = R.drawable.icon_cartoon;
                        break;
                    case 5:
                        item.iconRes = R.drawable.icon_cartview;
                        break;
                    case 6:
                        item.iconRes = R.drawable.icon_cartpri;
                        break;
                    case 7:
                        item.iconRes = R.drawable.icon_artification;
                        break;
                    default: break;
                }

                ConfigFiles.categories.add(item);

                if (!this.adapter.items.contains(item)) {
                    this.adapter.items.add(item);
                }
            }

            this.adapter.notifyDataSetChanged();
        } else {
            // 下载 config 文件
            if (!this.categoriesLoaded) { // load category data
                recyclerView.scrollToPosition(0);

                ConfigFiles configFiles = new ConfigFiles();
                // The remote file is stored as 3dconfig.txt in the directory that getDownloadDir
                // returns.
                String catesUrl = "https://downloads.example/configs/" + "res_config.txt";
                String downloadPath = configFiles.getDownloadDir(context, "Download");
                String destFilePath = downloadPath + File.separator + "3dconfig.txt";

                // A local copy is reused only when it exists and its checksum equals the fixed
                // expected value; anything else leads to a fresh download.
                if (configFiles.exists(destFilePath) && configFiles.verifyChecksum(destFilePath, "d84d711cef80c815279fc336740dabc2")) {
                    loadCategories(destFilePath);
                } else {
                    // A present but mismatching file is deleted first, so the download does not
                    // find the old copy at destFilePath.
                    if (!TextUtils.isEmpty(destFilePath)) {
                        File file = new File(destFilePath);
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                    }

                    DownloadRequest request = new DownloadRequest(catesUrl, downloadPath, "3dconfig.txt");
                    DownloadTask downloadTask = new DownloadTask(request);
                    // The handlers get this fragment. The completion handler also gets configFiles
                    // and the same destFilePath that the check above used.
                    downloadTask.successHandler = new DownloadSuccessHandler(this);
                    downloadTask.errorHandler = new DownloadErrorHandler(this);
                    downloadTask.execute(new DownloadCompleteHandler(this, configFiles, destFilePath));
                }
            }
        }
    }

    /**
     * Reads the whole file in 1024-byte chunks and decodes it with the platform default charset. A
     * read failure is swallowed and leaves the string empty, which returns without touching the
     * lists. Example: [{"catname":"A","id":"7"}] gives the two "cate" items and then one item
     * named A with id 7.
     */
    public final void loadCategories(String destFilePath) {
        String jsonStr = "";
        try {
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            FileInputStream in = new FileInputStream(destFilePath);
            byte[] b = new byte[1024];
            int n;
            while ((n = in.read(b)) > 0) {
                sb.write(b, 0, n);
            }
            in.close();
            jsonStr = sb.toString();
        } catch (Exception e) {
        }
        if (jsonStr == null || jsonStr.isEmpty()) {
            return;
        }

        try {
            // Text that is not a JSON array throws here and reaches the catch before any list is
            // cleared, so only the notify runs.
            JSONArray array = new JSONArray(jsonStr);
            int length = array.length();
            // An empty array leaves the current items and categoriesLoaded as they are.
            if (length > 0) {
                ConfigFiles.categories.clear();
                this.adapter.items.clear();

                for (int i = 0; i < 2; i++) {
                    CategoryItem item = new CategoryItem();
                    item.name = "cate";
                    item.id = "data";
                    ConfigFiles.categories.add(item);

                    if (!this.adapter.items.contains(item)) {
                        this.adapter.items.add(item);
                    }
                }

                // A missing "catname" or "id", or an element that is not an object, throws into
                // the catch below. The lists are then left cleared and only partly filled, the
                // adapter is told of that, and categoriesLoaded stays false.
                for (int i = 0; i < length; i++) {
                    JSONObject obj = array.optJSONObject(i);
                    CategoryItem item = new CategoryItem();
                    item.name = obj.getString("catname");
                    item.id = obj.getString("id");

                    ConfigFiles.categories.add(item);

                    if (!this.adapter.items.contains(item)) {
                        this.adapter.items.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
                categoriesLoaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Static form of loadCategories that takes the fragment as its first argument.
     */
    public static void loadCategoriesFor(CategoryFragment categoryFragment, String destFilePath) {
        categoryFragment.loadCategories(destFilePath);
    }
}
