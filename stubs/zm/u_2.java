// Stand-in: RxJava 3 Single under the obfuscated name zm.u_2; hands on to io.reactivex.rxjava3.core.Single.
package zm;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.functions.Functions;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Unlike RxJava, whose operators hand back their own Single, each operator here returns a W that
 * only forwards every subscribe to that Single.
 */
public abstract class u_2<T> extends Single<T> {
    public static class W<T> extends u_2<T> {
        final SingleSource<T> s;
        public W(SingleSource<T> s) { this.s = s; }
        @Override protected void subscribeActual(SingleObserver<? super T> o) { s.subscribe(o); }
    }
    static <T> u_2<T> w(SingleSource<T> s) { return new W<>(s); }
    public static <T> u_2<T> n(Throwable e) { return w(error(e)); }
    public static <T> u_2<T> r(Callable<? extends T> c) { return w(fromCallable(c)); }
    public static <T> u_2<T> s(T v) { return w(just(v)); }
    public static <A, B, R> u_2<R> I(SingleSource<? extends A> a, SingleSource<? extends B> b, BiFunction<? super A, ? super B, ? extends R> f) { return w(zip(a, b, f)); }
    public static <A, B, C, D, R> u_2<R> J(SingleSource<? extends A> a, SingleSource<? extends B> b, SingleSource<? extends C> c, SingleSource<? extends D> d, Function4<? super A, ? super B, ? super C, ? super D, ? extends R> f) { return w(zip(a, b, c, d, f)); }
    public final void c(SingleObserver<? super T> o) { subscribe(o); }
    public final <R> u_2<R> g(SingleTransformer<? super T, ? extends R> t) { return w(compose(t)); }
    public final u_2<T> i(long ms) { return w(delay(ms, TimeUnit.MILLISECONDS)); }
    public final u_2<T> k(Consumer<? super Throwable> c) { return w(doOnError(c)); }
    public final u_2<T> m(Consumer<? super T> c) { return w(doOnSuccess(c)); }
    public final <R> u_2<R> t(Function<? super T, ? extends R> f) { return w(map(f)); }
    public final u_2<T> u(Scheduler s) { return w(observeOn(s)); }
    public final u_2<T> x(T v) { return w(onErrorReturnItem(v)); }
    public final u_2<T> y() { return w(retry(1)); }
    public final gn.g_2<T> A() { return D(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING); }
    public final gn.d_2<T> B(BiConsumer<? super T, ? super Throwable> c) { gn.d_2<T> o = new gn.d_2<>(c); subscribe(o); return o; }
    public final gn.g_2<T> C(Consumer<? super T> c) { return D(c, Functions.ON_ERROR_MISSING); }
    public final gn.g_2<T> D(Consumer<? super T> a, Consumer<? super Throwable> b) { gn.g_2<T> o = new gn.g_2<>(a, b); subscribe(o); return o; }
    public final u_2<T> F(Scheduler s) { return w(subscribeOn(s)); }
    public final T f() { return blockingGet(); }
}
