package content;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/** Loads content once; what came is kept in cache. */
public final class ContentLoader {
    public boolean loaded;
    public final Cache cache = new Cache();

    public static final class Cache {
        public final List<JsonElement> items = new ArrayList<>();

        public synchronized void put(JsonElement item) {
            items.add(item);
        }
    }
}
