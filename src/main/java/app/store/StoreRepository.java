package app.store;

import java.util.HashMap;
import java.util.Map;

/** The store's products, kept by id; reload reads a product again from what was kept. */
public final class StoreRepository {
    public final Map<String, StoreItem> items = new HashMap<>();

    public zm.u_2<StoreItem> reload(StoreItem item) {
        StoreItem kept = items.get(item.id);
        return zm.u_2.s(kept != null ? kept : item);
    }
}
