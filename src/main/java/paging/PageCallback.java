/*
 * The consumer that FeedPager.parseItems attaches through doOnNext, so each parsed page reaches
 * the pager's items.
 */
package paging;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import items.ListItem;

/** Adds a parsed page to its pager's items. */
public final class PageCallback implements Consumer<List<ListItem>> {
    public final FeedPager pager;

    public PageCallback(FeedPager pager) {
        this.pager = pager;
    }

    @Override
    public void accept(List<ListItem> page) {
        // Pages are appended in the order they arrive; nothing here clears the earlier ones.
        pager.items.addAll(page);
    }
}
