package app.feed;

import java.util.HashMap;

/** Replies of cacheable XML commands, by server URL and request, kept for ten minutes. */
public final class RequestCache {
    private static final HashMap<String, Object[]> replies = new HashMap<>();

    public static synchronized String get(String key) {
        Object[] entry = replies.get(key);
        return entry == null || (Long) entry[0] < System.currentTimeMillis() ? null : (String) entry[1];
    }

    public static synchronized void put(String key, String reply) {
        replies.put(key, new Object[]{System.currentTimeMillis() + 600000L, reply});
    }

    public static synchronized void clear() {
        replies.clear();
    }
}
