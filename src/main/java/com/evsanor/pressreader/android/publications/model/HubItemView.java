/*
 * Describes the rows of a hub list, each pairing a fixed view-type number with its list of HubItem
 * entries. equalsByIds tells whether two rows are the same row (same class, same entry ids in the
 * same order). equals also requires equal entries, so a row can match by ids yet differ in
 * content. Each subclass picks its type in its constructor, and most single-entry rows narrow
 * firstItem to their entry's class.
 */
package com.evsanor.pressreader.android.publications.model;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** A row of a hub list; type is its adapter view type. */
public abstract class HubItemView {
    /**
     * The numbers set by the subclasses: 1 header, 4 publication, 16 loader, 17 calendar, 21
     * featured document, 22 featured placeholder, 23 featured newspaper, 24 books, 25 sorting, 26
     * book.
     */
    public final int type;
    private final List<? extends HubItem> items;

    protected HubItemView(int type, List<? extends HubItem> items) {
        this.type = type;
        this.items = items;
    }

    public List<? extends HubItem> getItems() {
        return items;
    }

    public HubItem firstItem() {
        // Throws IndexOutOfBoundsException on a row with no entries, such as Calendar or Sorting.
        return items.get(0);
    }

    /** Same kind of row holding the same entries, whatever their state. */
    public boolean equalsByIds(HubItemView other) {
        // Rows of different classes never match, even with the same entries: a Publication and a
        // FeaturedContentNewspaper of one title differ.
        if (other == null || other.getClass() != getClass() || other.items.size() != items.size()) return false;
        for (int i = 0; i < items.size(); i++) {
            // Ids are compared position by position, so [a, b] against [b, a] is false.
            if (!Objects.equals(items.get(i).getId(), other.items.get(i).getId())) return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        // Only the class and the entries count. type is not compared, and neither are a Books
        // row's filter, token or standout flag.
        return o != null && o.getClass() == getClass() && items.equals(((HubItemView) o).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    public static final class Publication extends HubItemView {
        public Publication(HubItem.Newspaper item) {
            super(4, Collections.singletonList(item));
        }

        @Override
        public HubItem.Newspaper firstItem() {
            // The constructor takes only a HubItem.Newspaper, so this cast matches the single
            // entry.
            return (HubItem.Newspaper) super.firstItem();
        }
    }

    /** Header row over a run of publications; its action opens the first of them. */
    public static final class PublicationsHeader extends HubItemView {
        public PublicationsHeader(List<HubItem.Newspaper> items) {
            // The header may hold several newspapers, and firstItem returns the first.
            super(1, items);
        }

        @Override
        public HubItem.Newspaper firstItem() {
            return (HubItem.Newspaper) super.firstItem();
        }
    }

    public static final class FeaturedContentNewspaper extends HubItemView {
        public FeaturedContentNewspaper(HubItem.Newspaper item) {
            super(23, Collections.singletonList(item));
        }

        @Override
        public HubItem.Newspaper firstItem() {
            return (HubItem.Newspaper) super.firstItem();
        }
    }

    public static final class FeaturedContentDocument extends HubItemView {
        public FeaturedContentDocument(HubItem.FeaturedDocument item) {
            super(21, Collections.singletonList(item));
        }

        @Override
        public HubItem.FeaturedDocument firstItem() {
            return (HubItem.FeaturedDocument) super.firstItem();
        }
    }

    /** The featured row's last cell, leading to the issues by date; dimmed while offline. */
    public static final class Calendar extends HubItemView {
        public Calendar() {
            // With no entries, any two Calendar rows are equal both by ids and by equals.
            super(17, Collections.emptyList());
        }
    }

    public static final class FeaturedContentPlaceholder extends HubItemView {
        public FeaturedContentPlaceholder() {
            // Uses the same HubItem.Loader.INSTANCE as Loader rows, but the class check keeps the
            // two kinds of row unequal.
            super(22, Collections.singletonList(HubItem.Loader.INSTANCE));
        }
    }

    public static final class Loader extends HubItemView {
        public Loader() {
            super(16, Collections.singletonList(HubItem.Loader.INSTANCE));
        }
    }

    /** A row of one book. */
    public static final class Book extends HubItemView {
        public Book(HubItem.SingleBook item) {
            super(26, Collections.singletonList(item));
        }

        @Override
        public HubItem.SingleBook firstItem() {
            return (HubItem.SingleBook) super.firstItem();
        }
    }

    public static final class Sorting extends HubItemView {
        public Sorting() {
            super(25, Collections.emptyList());
        }
    }

    /** A paged row of books; nextPageToken is null on the last page. */
    public static final class Books extends HubItemView {
        public final NewspaperFilter filter;
        public final String nextPageToken;
        /**
         * Read only through getStandout; equals ignores it.
         */
        private final boolean standout;

        public Books(List<? extends HubItem> items, NewspaperFilter filter, String nextPageToken, boolean standout) {
            super(24, items);
            this.filter = filter;
            this.nextPageToken = nextPageToken;
            this.standout = standout;
        }

        public boolean getStandout() {
            return standout;
        }
    }
}
