package pages;

import pageset.PageItem;

/** Told when a page of a page set is tapped. */
public interface PageSetListener {
    void onPageClicked(PageItem page);
}
