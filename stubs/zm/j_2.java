// Stand-in: RxJava 3 MaybeEmitter under the obfuscated name zm.j_2 (onSuccess named c, isDisposed named d); hands on to the real io.reactivex.rxjava3.core.MaybeEmitter.
package zm;

import io.reactivex.rxjava3.core.MaybeEmitter;

public final class j_2<T> {
    final MaybeEmitter<T> e;
    j_2(MaybeEmitter<T> e) { this.e = e; }
    public void c(T t) { e.onSuccess(t); }
    public void onComplete() { e.onComplete(); }
    public boolean d() { return e.isDisposed(); }
}
