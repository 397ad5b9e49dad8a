/*
 * Receives each collections reply from a stream and writes it to the cache under one fixed key,
 * but only when enabled.
 */
package feeds;

import app.cache.CacheManager;
import com.google.gson.JsonElement;

import io.reactivex.rxjava3.functions.Consumer;

/** Stores each collections reply under cacheKey when enabled. */
public final class CachedCollectionsSource implements Consumer<JsonElement> {
    public final CacheManager cacheManager;
    public final boolean enabled;
    public final String cacheKey;

    public CachedCollectionsSource(CacheManager cacheManager, boolean enabled, String cacheKey) {
        this.cacheManager = cacheManager;
        this.enabled = enabled;
        this.cacheKey = cacheKey;
    }

    @Override
    public void accept(JsonElement reply) {
        // When enabled is false, the reply is dropped and the cache is not touched.
        if (enabled) {
            cacheManager.put(cacheKey, reply);
        }
    }
}
