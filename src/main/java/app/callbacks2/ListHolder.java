package app.callbacks2;

import java.util.ArrayList;
import java.util.List;

/** Items held back while a sync runs, with a count of the items added since the last reset. */
public final class ListHolder {
    public final List<Object> store = new ArrayList<>();
    public final Metrics metrics = new Metrics();

    public void add(Object item) {
        store.add(item);
        metrics.added++;
    }

    public static final class Metrics {
        public int added;

        public void reset() {
            added = 0;
        }
    }
}
