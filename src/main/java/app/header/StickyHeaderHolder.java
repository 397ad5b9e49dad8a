package app.header;

import android.view.View;

import app.feed.FeedItemListener;
import app.hub.HubSection;

/** The sticky section header over a home feed: a tap reports its section type to the feed's listener. */
public final class StickyHeaderHolder {
    public final View view;

    public StickyHeaderHolder(View view) {
        this.view = view;
    }

    public void bind(HubSection.Type type, FeedItemListener listener) {
        view.setOnClickListener(v -> listener.onSectionClick(type, v));
    }

    public void setExpanded(boolean expanded) {
        view.setActivated(expanded);
    }

    public void setHidden(boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
