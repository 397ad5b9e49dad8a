package cache;

import app.cache.CacheManager;

/** Hands out the caches of a cache manager. */
public final class CacheProvider {
    public final CacheManager cacheManager;

    public CacheProvider(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }
}
