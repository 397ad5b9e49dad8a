/*
 * Row types for the suggestions list. The two headers are field-less singletons, so they can be
 * compared by reference. Option and history rows each carry their string value.
 */
package catalog;

/** A row of the search suggestions list: section headers, query options and history entries. */
public abstract class ListItem {
    public static final class OptionsHeader extends ListItem {
        public static final OptionsHeader INSTANCE = new OptionsHeader();
    }

    public static final class HistoryHeader extends ListItem {
        public static final HistoryHeader INSTANCE = new HistoryHeader();
    }

    public static final class OptionItem extends ListItem {
        public final String value;

        public OptionItem(String value) {
            this.value = value;
        }
    }

    public static final class HistoryItem extends ListItem {
        public final String value;

        public HistoryItem(String value) {
            this.value = value;
        }
    }
}
