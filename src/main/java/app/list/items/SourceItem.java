/*
 * List row that wraps one Newspaper, with fixed view type 1002 and a null key.
 */
package app.list.items;

import app.list.ListItem;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

public final class SourceItem implements ListItem {
    public final Newspaper source;

    public SourceItem(Newspaper source) {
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

    /**
     * The id comes from the row object's identity hash code, not from the wrapped newspaper, so
     * two rows for the same newspaper do not share an id.
     */
    @Override
    public long getItemId() {
        return this.hashCode();
    }
}
