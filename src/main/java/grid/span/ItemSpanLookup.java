/*
 * Span sizes for a GridLayoutManager taken straight from each item's spanSize field. A null item
 * at a position throws NullPointerException.
 */
package grid.span;

import adapter.ItemAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ItemSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ItemAdapter itemResolver;

    public ItemSpanLookup(ItemAdapter resolver) {
        super();
        this.itemResolver = resolver;
    }

    @Override
    public final int getSpanSize(int position) {
        return this.itemResolver.getItem(position).spanSize;
    }
}
