package paging;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import items.ListItem;

/** Keeps a loaded page in its pager: the first page replaces what was there, later ones append. */
public final class PageResultHandler implements Consumer<List<ListItem>> {
    public final ItemPager pager;
    public final boolean firstPage;

    public PageResultHandler(ItemPager pager, boolean firstPage) {
        this.pager = pager;
        this.firstPage = firstPage;
    }

    @Override
    public void accept(List<ListItem> page) {
        if (firstPage) {
            pager.items.clear();
        }
        pager.items.addAll(page);
    }
}
