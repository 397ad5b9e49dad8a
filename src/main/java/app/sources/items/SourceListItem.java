package app.sources.items;

import catalog.CatalogEntry;

/** A row of the sources list: a group header (its label) or a source (its catalog entry). */
public abstract class SourceListItem<T> {
    public final T value;

    SourceListItem(T value) {
        this.value = value;
    }

    public static final class Header extends SourceListItem<String> {
        public Header(String label) {
            super(label);
        }
    }

    public static final class Source extends SourceListItem<CatalogEntry> {
        public Source(CatalogEntry entry) {
            super(entry);
        }
    }
}
