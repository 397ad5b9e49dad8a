// Stand-in: RxJava 3 Completable under the obfuscated name zm.b_2; hands on to io.reactivex.rxjava3.core.Completable.
package zm;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import java.util.concurrent.TimeUnit;

/**
 * Unlike RxJava, whose operators hand back their own Completable, each operator here returns a W
 * that only forwards every subscribe to that Completable.
 */
public abstract class b_2 extends Completable {
    public static class W extends b_2 {
        final CompletableSource s;
        public W(CompletableSource s) { this.s = s; }
        @Override protected void subscribeActual(CompletableObserver o) { s.subscribe(o); }
    }
    static b_2 w(CompletableSource s) { return new W(s); }
    public static b_2 i(Iterable<? extends CompletableSource> l) { return w(merge(l)); }
    public static b_2 n(Action a) { return w(fromAction(a)); }
    public final void a(CompletableObserver o) { subscribe(o); }
    public final b_2 b(CompletableSource c) { return w(andThen(c)); }
    public final b_2 j(long t, TimeUnit u) { return w(delay(t, u)); }
    public final b_2 q(Scheduler s) { return w(observeOn(s)); }
    public final gn.f_2 v(Action a, Consumer<? super Throwable> e) { gn.f_2 o = new gn.f_2(e, a); subscribe(o); return o; }
    public final b_2 x(Scheduler s) { return w(subscribeOn(s)); }
}
