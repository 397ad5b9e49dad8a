package caching;

import java.util.HashMap;

/** Values kept in memory for the app's run, by key. */
public final class MemoryCache extends HashMap<String, Object> {
}
