/*
 * Catalog list rows carry a typed value. A Header holds its title as the value plus a subtitle and
 * a style, and a NewspaperItem holds the newspaper.
 */
package catalog;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

/** A row of the catalog list: a section header or a newspaper. */
public abstract class CatalogItem<T> {
    public final T value;

    /**
     * The package-private constructor limits subclasses to this package.
     */
    CatalogItem(T value) {
        this.value = value;
    }

    public enum HeaderStyle { Top, Big, Normal }

    public static final class Header extends CatalogItem<String> {
        public final String subtitle;
        public final HeaderStyle style;

        public Header(String title, String subtitle, HeaderStyle style) {
            super(title);
            this.subtitle = subtitle;
            this.style = style;
        }
    }

    public static final class NewspaperItem extends CatalogItem<Newspaper> {
        public NewspaperItem(Newspaper newspaper) {
            super(newspaper);
        }
    }
}
