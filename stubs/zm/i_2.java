// Stand-in: RxJava 3 Flowable under the obfuscated name zm.i_2; hands on to io.reactivex.rxjava3.core.Flowable.
package zm;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.functions.Functions;
import java.util.concurrent.TimeUnit;
import org.reactivestreams.*;

/**
 * Unlike RxJava, whose operators hand back their own Flowable, each operator here returns a W that
 * only forwards every subscribe to that Flowable.
 */
public abstract class i_2<T> extends Flowable<T> {
    public static final int a_5 = bufferSize();
    public static class W<T> extends i_2<T> {
        final Publisher<T> s;
        public W(Publisher<T> s) { this.s = s; }
        @Override protected void subscribeActual(Subscriber<? super T> o) { s.subscribe(o); }
    }
    static <T> i_2<T> w(Publisher<T> s) { return new W<>(s); }
    public final i_2<T> f(long ms) { return w(debounce(ms, TimeUnit.MILLISECONDS)); }
    public final i_2<T> g(long t, TimeUnit u) { return w(debounce(t, u)); }
    public final i_2<T> j(Scheduler s) { return w(observeOn(s)); }
    public final pn.c_2<T> k(Consumer<? super T> c) { return l(c, Functions.ON_ERROR_MISSING); }
    public final pn.c_2<T> l(Consumer<? super T> c, Consumer<? super Throwable> e) { pn.c_2<T> o = new pn.c_2<>(c, e, Functions.EMPTY_ACTION); subscribe(o); return o; }
    public final i_2<T> p(Scheduler s) { return w(subscribeOn(s)); }
}
