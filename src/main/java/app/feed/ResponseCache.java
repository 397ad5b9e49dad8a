package app.feed;

import java.util.HashMap;
import java.util.Map;

/** In-memory cache of service responses by request key, each kept until its expiry time (ms since epoch). */
public final class ResponseCache {
    public static final ResponseCache INSTANCE = new ResponseCache();

    private final Map<String, Object[]> entries = new HashMap<>();

    public synchronized Object get(String key) {
        Object[] entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        if ((Long) entry[0] < System.currentTimeMillis()) {
            entries.remove(key);
            return null;
        }
        return entry[1];
    }

    public synchronized void put(String key, long expiresAt, Object value) {
        entries.put(key, new Object[]{expiresAt, value});
    }
}
