package app.list;

/** A row of a list adapter: the item it shows. */
public class ListEntry {
    public final Object item;

    public ListEntry(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }
}
