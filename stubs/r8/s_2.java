// Stand-in: Play Core's internal DoubleCheck under the obfuscated name r8.s_2 (b = provider); hands on to dagger.internal.DoubleCheck.
package r8;

import javax.inject.Provider;

public final class s_2 {
    public static t_2 b(t_2 delegate) {
        Provider<Object> p = dagger.internal.DoubleCheck.provider((Provider<Object>) delegate::zza);
        return p::get;
    }
}
