/*
 * Every row is a plain TextView: position 0 shows the header text when a header is set, and the
 * remaining rows show the items shifted down by one.
 */
package listitems;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.ItemList;

/** A listing: the header row (when there is one) above one text row per item. */
public final class ListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public HeaderItem header;
    public ItemList items = new ItemList(0);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a header and 3 items the count is 4, and position 2 binds items.get(1); without a
        // header, position 2 binds items.get(2).
        int offset = header != null ? 1 : 0;
        ((TextView) holder.itemView).setText(position < offset ? header.text : String.valueOf(items.get(position - offset)));
    }

    @Override
    public int getItemCount() {
        return items.size() + (header != null ? 1 : 0);
    }
}
