/*
 * Keyed cache of at most ten entries, evicting the least recently used first, where each entry
 * carries its own expiry instant. put and get both lock on the LruCache. Expiry is checked lazily
 * in get, not by a timer.
 */
package app.account;

import mo.i_2;

import java.util.Date;

public final class ExpiringCache<T> {
    public final androidx.collection.LruCache<String, ExpiringCache<T>.Entry> cache = new androidx.collection.LruCache<>(10);

    public final class Entry {
        public final long expiresAt;
        public final T value;

        public Entry(long expiresAt, T value) {
            this.expiresAt = expiresAt;
            this.value = value;
        }
    }

    public final void put(String hash, long expiresAt, T value) {
        i_2.f(hash, "hash");
        synchronized (this.cache) {
            androidx.collection.LruCache<String, ExpiringCache<T>.Entry> lruCache = this.cache;
            lruCache.put(hash, new Entry(expiresAt, value));
        }
    }

    public final T get(String hash) {
        T t;
        i_2.f(hash, "hash");
        synchronized (this.cache) {
            t = null;
            Entry entry = (Entry) this.cache.get(hash);
            if (entry != null) {
                // A positive expiry time in the past drops the entry
                if (entry.expiresAt > 0 && entry.expiresAt < new Date().getTime()) {
                    this.cache.remove(hash);
                    return null;
                }
            }
            if (entry != null) {
                t = entry.value;
            }
        }
        return t;
    }
}
