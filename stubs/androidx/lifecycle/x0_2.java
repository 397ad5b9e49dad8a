// Stand-in: androidx.lifecycle.Transformations under the obfuscated name x0_2 (a = map); the
// result is an f0_2 (MediatorLiveData), as in the library.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public final class x0_2 {
    public static <X, Y> f0_2<Y> a(LiveData<X> source, Function<X, Y> fn) {
        f0_2<Y> result = new f0_2<>();
        result.addSource(source, x -> result.setValue(fn.apply(x)));
        return result;
    }
}
