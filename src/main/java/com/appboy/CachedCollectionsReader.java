/*
 * Looks up a cached collections reply in CacheManager under a key each time it is called, and
 * fails rather than returning null.
 */
package com.appboy;

import app.cache.CacheManager;
import com.google.gson.JsonElement;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

/** Reads the collections reply cached under cacheKey; kind is the caller's source kind. */
public final class CachedCollectionsReader implements Callable<JsonElement> {
    public final String cacheKey;
    public final int kind;

    public CachedCollectionsReader(String cacheKey, int kind) {
        this.cacheKey = cacheKey;
        this.kind = kind;
    }

    @Override
    public JsonElement call() {
        Object value = CacheManager.read(cacheKey);
        if (value == null) {
            // On a miss, callers get this exception carrying the key instead of a null value.
            throw new NoSuchElementException(cacheKey);
        }
        // If the cached value is not a JsonElement, this throws ClassCastException.
        return (JsonElement) value;
    }
}
