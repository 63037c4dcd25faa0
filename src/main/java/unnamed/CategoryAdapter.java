/*
 * Binds CategoryItem rows to item_category views. Each row gets its name, and a row with a
 * non-zero iconRes shows that icon as a ParallaxImageView hooked to MainActivity's gyroscope
 * listener. items is read on every bind and count, so whoever changes it must notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.gyrowallpaper.Activity.MainActivity;
import com.bribeto.gyrowallpaper.Fragment.ParallaxImageView;
import com.bribeto.gyrowallpaper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Category rows: the name, and the icon where the item has one. Icons follow MainActivity's
 * gyroscope.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public Context context;
    public List<CategoryItem> items = new ArrayList<>();

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        holder.name.setText(item.name);
        // iconRes 0 means no icon. Both branches set visibility because holders are recycled: a
        // holder that showed an icon may be rebound to a row without one, and the reverse.
        if (item.iconRes != 0) {
            holder.icon.setImageResource(item.iconRes);
            holder.icon.setVisibility(View.VISIBLE);
            // This cast means the adapter's context must be a MainActivity for any row that has an
            // icon.
            holder.icon.setGyroscopeObserver(((MainActivity) context).gyroscopeListener);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ParallaxImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_category);
            icon = itemView.findViewById(R.id.image_category);
        }
    }
}
