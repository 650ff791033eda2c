/*
 * Binds a RecyclerView to a fixed array of drawable resource ids. Each holder inflates
 * thumbnail_item, and binding sets drawableIds[position] on it, so there is exactly one item per
 * array entry.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrolin.backgroundautocut.R;

/**
 * One thumbnail per drawable id, in the order of the array, so a position is an index into it.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int[] drawableIds;

    public BackgroundAdapter(Context context, int[] drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous ViewHolder is enough because binding only touches itemView. The
        // thumbnail_item layout's root must be an ImageView, or the cast in onBindViewHolder
        // fails.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.thumbnail_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(drawableIds[position]);
    }

    @Override
    public int getItemCount() {
        return drawableIds.length;
    }
}
