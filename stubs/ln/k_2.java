// Stand-in: RxJava 3 ObservableFilter under the obfuscated name ln.k_2; hands on to io.reactivex.rxjava3.internal.operators.observable.ObservableFilter.
package ln;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;

public final class k_2<T> extends zm.o_2.W<T> {
    public k_2(ObservableSource<T> s, Predicate<? super T> p) { super(new ObservableFilter<>(s, p)); }
}
