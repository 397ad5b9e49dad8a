package app.cache;

/** Manages the app's caches. */
public final class CacheManager {
}
