package feed;

import java.util.ArrayList;
import java.util.List;

import feedview.FeedViewHolder;

/** The items of the home feed; an item can be refreshed in its shown row. */
public final class FeedAdapter {
    public final List<ListItem> items = new ArrayList<>();
    public int position;

    public void refreshItem(int position, FeedViewHolder holder) {
        if (position >= 0 && position < items.size()) holder.bind(items.get(position));
    }
}
