package app.list.items;

import app.list.ListItem;

import app.toolbar.ToolbarModel;

public final class SourceItem implements ListItem {
    public final ToolbarModel source;

    public SourceItem(ToolbarModel source) {
        this.source = source;
    }

    @Override
    public int getViewType() {
        return 1002;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public long getItemId() {
        // The id is tied to this instance, so two items wrapping the same source get different
        // ids.
        return this.hashCode();
    }
}
