// Stand-in: RxJava 3 ObservableEmitter under the obfuscated name zm.p_2; hands on to the real io.reactivex.rxjava3.core.ObservableEmitter.
package zm;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class p_2<T> {
    final ObservableEmitter<T> e;
    p_2(ObservableEmitter<T> e) { this.e = e; }
    public void onNext(T t) { e.onNext(t); }
}
