package results;

import java.util.List;

/** Items loaded for a catalog source. */
public class CatalogResult {
    public final Object source;
    public final List<?> items;

    public CatalogResult(Object source, List<?> items) {
        this.source = source;
        this.items = items;
    }
}
