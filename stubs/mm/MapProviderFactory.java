// Stand-in: dagger.internal.MapProviderFactory under the renamed name mm.MapProviderFactory.
package mm;

import java.util.Map;
import javax.inject.Provider;

public final class MapProviderFactory<K, V> implements yn.a_2<Map<K, Provider<V>>> {
    final dagger.internal.MapProviderFactory<K, V> f;

    MapProviderFactory(dagger.internal.MapProviderFactory<K, V> f) {
        this.f = f;
    }

    public Map<K, Provider<V>> get() {
        return f.get();
    }

    public static final class Builder<K, V> {
        final dagger.internal.MapProviderFactory.Builder<K, V> b;

        public Builder(int size) {
            b = dagger.internal.MapProviderFactory.builder(size);
        }

        public Builder<K, V> put(K key, Provider<V> p) {
            b.put(key, p);
            return this;
        }

        public MapProviderFactory<K, V> build() {
            return new MapProviderFactory<>(b.build());
        }
    }
}
