// Stand-in: RxJava 3 Maybe under the obfuscated name d9.a_2 (f is subscribe); hands on to io.reactivex.rxjava3.core.Maybe.
package d9;

import io.reactivex.rxjava3.core.*;

public abstract class a_2<T> extends Maybe<T> {
    public static class W<T> extends a_2<T> {
        final MaybeSource<T> s;
        public W(MaybeSource<T> s) { this.s = s; }
        @Override protected void subscribeActual(MaybeObserver<? super T> o) { s.subscribe(o); }
    }
    public final void f(MaybeObserver<? super T> o) { subscribe(o); }
}
