// Stand-in: RxJava 3 Observable under the obfuscated name zm.o_2; hands on to io.reactivex.rxjava3.core.Observable.
package zm;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * Unlike RxJava, whose operators hand back their own Observable, each operator here returns a W
 * that only forwards every subscribe to that Observable.
 */
public abstract class o_2<T> extends Observable<T> {
    public static class W<T> extends o_2<T> {
        final ObservableSource<T> s;
        public W(ObservableSource<T> s) { this.s = s; }
        @Override protected void subscribeActual(Observer<? super T> o) { s.subscribe(o); }
    }
    static <T> o_2<T> w(ObservableSource<T> s) { return new W<>(s); }
    @SafeVarargs
    public static <T, R> o_2<R> e(Function<? super Object[], ? extends R> f, int n, ObservableSource<? extends T>... s) { return w(combineLatestArray(s, f, n)); }
    public static <A, B, R> o_2<R> f(ObservableSource<? extends A> a, ObservableSource<? extends B> b, BiFunction<? super A, ? super B, ? extends R> f) { return w(combineLatest(a, b, f)); }
    public static <T> o_2<T> k(T v) { return w(just(v)); }
    public final o_2<T> i(Predicate<? super T> p) { return w(filter(p)); }
    public final <R> o_2<R> l(Function<? super T, ? extends R> f) { return w(map(f)); }
    public final o_2<T> m(Scheduler s) { return w(observeOn(s)); }
    public final gn.k_2<T> n(Consumer<? super T> c) { return o(c, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()); }
    public final gn.k_2<T> o(Consumer<? super T> c, Consumer<? super Throwable> e, Action a, Consumer<? super io.reactivex.rxjava3.disposables.Disposable> d) { gn.k_2<T> o = new gn.k_2<>(c, e, a, d); subscribe(o); return o; }
    public final o_2<T> q(Scheduler s) { return w(subscribeOn(s)); }
}
