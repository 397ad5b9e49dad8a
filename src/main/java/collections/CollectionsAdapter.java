/*
 * Backs a RecyclerView with one bare TextView per entry of an ItemList. Each row shows a
 * Collection's name, or any other entry's string form. Row taps go to a CollectionClickListener,
 * which may be set after the adapter is built.
 */
package collections;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import model.ItemList;

/** One row per collection, titled with its name; a tap goes to listener. */
public final class CollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every bind and count, so the rows follow whichever list is assigned here.
     */
    public ItemList items = new ItemList(0);
    public CollectionClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a plain TextView; the empty anonymous subclass is needed because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        ((TextView) holder.itemView).setText(item instanceof Collection ? ((Collection) item).name : String.valueOf(item));
        // The item is captured at bind time, but the listener is read at tap time, so a listener
        // set later still gets taps; while it is null, taps do nothing.
        holder.itemView.setOnClickListener(v -> { if (listener != null) listener.onClick(item); });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
