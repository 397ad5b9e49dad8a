// Stand-in: RxJava 3 ObservableFromCallable under the obfuscated name ln.p_2; hands on to io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable.
package ln;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import java.util.concurrent.Callable;

public final class p_2<T> extends zm.o_2.W<T> {
    public p_2(Callable<? extends T> c) { super(new ObservableFromCallable<>(c)); }
}
