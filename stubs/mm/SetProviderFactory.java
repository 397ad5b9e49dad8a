// Stand-in: dagger.internal.SetFactory under the renamed name mm.SetProviderFactory (builder collects providers in a list).
package mm;

import dagger.internal.SetFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;

public final class SetProviderFactory<T> implements yn.a_2<Set<T>> {
    final SetFactory<T> f;

    SetProviderFactory(SetFactory<T> f) {
        this.f = f;
    }

    public Set<T> get() {
        return f.get();
    }

    public static final class Builder<T> {
        public final List<Provider<? extends T>> providers = new ArrayList<>();

        /**
         * Individual providers only; dagger's builder also takes collection providers, here sized
         * zero.
         */
        public SetProviderFactory<T> build() {
            SetFactory.Builder<T> b = SetFactory.builder(providers.size(), 0);
            for (Provider<? extends T> p : providers) b.addProvider(p);
            return new SetProviderFactory<>(b.build());
        }
    }
}
