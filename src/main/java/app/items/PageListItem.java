package app.items;

import app.article.Page;

/** A page's row in a page list: the page and its number. */
public final class PageListItem {
    public final Page page;

    public PageListItem(Page page) {
        this.page = page;
    }

    public int getPageNumber() {
        return page.number;
    }
}
