// Stand-in: dagger.internal.DoubleCheck.provider under the renamed name mm.ScopedProvider.
package mm;

public final class ScopedProvider {
    public static <T> yn.a_2<T> of(javax.inject.Provider<T> p) {
        return dagger.internal.DoubleCheck.provider(p)::get;
    }
}
