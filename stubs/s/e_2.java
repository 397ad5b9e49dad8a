// Stand-in: androidx.collection.LruCache under the obfuscated name s.e_2 (b = get, c = put, d = remove).
package s;

import androidx.collection.LruCache;

public class e_2<K, V> extends LruCache<K, V> {
    public e_2(int maxSize) {
        super(maxSize);
    }

    public final V b(K key) {
        return get(key);
    }

    public final V c(K key, V value) {
        return put(key, value);
    }

    public final V d(K key) {
        return remove(key);
    }
}
