package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Manages the app's caches: service replies by key for this process, with the time each was stored. */
public final class CacheManager {
    private static final Map<String, Object[]> ENTRIES = new ConcurrentHashMap<>();

    /** True when key was stored less than maxAgeMs ago. */
    public static boolean isFresh(String key, long maxAgeMs) {
        Object[] entry = ENTRIES.get(key);
        return entry != null && System.currentTimeMillis() - (Long) entry[0] < maxAgeMs;
    }

    public void put(String key, Object value) {
        ENTRIES.put(key, new Object[]{System.currentTimeMillis(), value});
    }

    public static Object read(String key) {
        Object[] entry = ENTRIES.get(key);
        return entry == null ? null : entry[1];
    }
}
