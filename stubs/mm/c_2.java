// Stand-in: dagger.internal.MapProviderFactory under the obfuscated name mm.c_2 (builder b_2: b = put, a = build).
package mm;

import dagger.internal.MapProviderFactory;
import java.util.Map;
import javax.inject.Provider;

public final class c_2<K, V> implements yn.a_2<Map<K, Provider<V>>> {
    final MapProviderFactory<K, V> f;

    c_2(MapProviderFactory<K, V> f) {
        this.f = f;
    }

    public Map<K, Provider<V>> get() {
        return f.get();
    }

    public static final class b_2<K, V> {
        final MapProviderFactory.Builder<K, V> b;

        public b_2(int size) {
            b = MapProviderFactory.builder(size);
        }

        public b_2<K, V> b(K key, Provider<V> p) {
            b.put(key, p);
            return this;
        }

        public c_2<K, V> a() {
            return new c_2<>(b.build());
        }
    }
}
