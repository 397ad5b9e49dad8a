/*
 * Span sizes for a GridLayoutManager. Items of three types take one span each, and any other item
 * takes the whole row of spanCount.
 */
package grid.span;

import adapter.ItemAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import items.GridItem;
import items.GridTile;
import items.ListEntry;
import items.ListItem;

public final class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ItemAdapter itemResolver;
    public final int spanCount;

    public HeaderSpanLookup(ItemAdapter resolver, int spanCount) {
        super();
        this.itemResolver = resolver;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        // Grid items take one span each, every other item fills the row.
        ListItem item = this.itemResolver.getItem(position);
        // x ^ true is !x. So GridItem, GridTile or ListEntry gives 1, and anything else, including
        // a null item, gives spanCount, for example 3 on a three-column grid.
        return item instanceof GridItem ^ true
                                 ? (item instanceof GridTile ^ true
                 ? (item instanceof ListEntry ^ true ? this.spanCount : 1)
                                                           : 1) : 1;
    }
}
