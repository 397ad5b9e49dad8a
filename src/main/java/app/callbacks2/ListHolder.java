package app.callbacks2;

import java.util.ArrayList;

/** Items held back while a sync runs, with a count of the items added since the last reset. */
public final class ListHolder {
    public final Store store = new Store();
    public final Metrics metrics = new Metrics();

    public void add(Object item) {
        store.add(item);
        metrics.added++;
    }

    public static final class Store extends ArrayList<Object> {
        public boolean removeAll(Iterable<?> items) {
            boolean changed = false;
            for (Object item : items) changed |= remove(item);
            return changed;
        }
    }

    public static final class Metrics {
        public int added;

        public void reset() {
            added = 0;
        }
    }
}
