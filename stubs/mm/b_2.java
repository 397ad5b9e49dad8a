// Stand-in: dagger.internal.DoubleCheck under the obfuscated name mm.b_2 (b = provider, a = lazy).
package mm;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class b_2 {
    public static <T> yn.a_2<T> b(Provider<T> p) {
        return DoubleCheck.provider(p)::get;
    }

    public static <T> lm.a_2<T> a(Provider<T> p) {
        return DoubleCheck.lazy(p)::get;
    }
}
