package sizing;

import java.util.ArrayList;
import java.util.List;

/** The issues shown so far and the item size worked out from their covers (0 until known). */
public final class ItemSizer {
    public int itemWidth;
    public int itemHeight;
    public final List<Object> items = new ArrayList<>();
}
