package items;

import java.util.ArrayList;
import java.util.List;

/** One page of a profile's items. */
public final class PagedItems<T> {
    public final List<T> items = new ArrayList<>();
}
