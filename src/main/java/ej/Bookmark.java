package ej;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** A bookmark in an issue: the articles it holds, each on its page. */
public final class Bookmark {
    public final Set<BookmarkItem> items = new LinkedHashSet<>();

    public boolean containsAnyPage(Collection<Integer> pages) {
        for (BookmarkItem item : items) {
            if (pages.contains(item.page)) return true;
        }
        return false;
    }
}
