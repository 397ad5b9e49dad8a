package feed;

import androidx.recyclerview.widget.RecyclerView;

import feedview.FeedViewHolder;

/** Base of the home feed's adapters; an item can be refreshed in its shown row. */
public abstract class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** While a section row is expanded only that row (at position) is redrawn on new data. */
    public int position;

    /** Binds the item at position again into its shown row. */
    public void refreshItem(int position, FeedViewHolder holder) {
        onBindViewHolder(holder, position);
    }
}
