/*
 * Progress list row with fixed view type 1004, a null key, and an item id from the object's
 * identity hash code.
 */
package app.list.items;

import app.list.ListItem;

public final class ProgressItem implements ListItem {
    @Override
    public int getViewType() {
        return 1004;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public long getItemId() {
        return this.hashCode();
    }
}
