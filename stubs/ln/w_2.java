// Stand-in: RxJava 3 ObservableMap under the obfuscated name ln.w_2; hands on to io.reactivex.rxjava3.internal.operators.observable.ObservableMap.
package ln;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class w_2<T, R> extends zm.o_2.W<R> {
    public w_2(ObservableSource<T> s, Function<? super T, ? extends R> f) { super(new ObservableMap<>(s, f)); }
}
