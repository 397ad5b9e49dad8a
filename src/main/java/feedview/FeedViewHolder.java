package feedview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import feed.ListItem;

/** A row of the home feed showing one item. */
public class FeedViewHolder extends RecyclerView.ViewHolder {
    public ListItem item;

    public FeedViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(ListItem item) {
        this.item = item;
        itemView.setTag(item);
    }
}
