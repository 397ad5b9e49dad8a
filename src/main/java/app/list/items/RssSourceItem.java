/*
 * Catalog row of type RSS that always reports view type 18; the showAll flag is set at
 * construction and stays writable.
 */
package app.list.items;

import app.list.CatalogItem;

public final class RssSourceItem extends CatalogItem {
    public boolean showAll;

    public RssSourceItem(boolean showAll) {
        super(CatalogItem.Type.RSS);
        this.showAll = showAll;
    }

    @Override
    public int getViewType() {
        return 18;
    }
}
