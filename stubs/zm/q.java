// Stand-in: RxJava 3 ObservableOnSubscribe under the obfuscated name zm.q (subscribe named a); hands on to io.reactivex.rxjava3.core.ObservableOnSubscribe.
package zm;

import io.reactivex.rxjava3.core.*;

public interface q<T> extends ObservableOnSubscribe<T> {
    void a(p_2<T> e) throws Throwable;
    @Override default void subscribe(ObservableEmitter<T> e) throws Throwable { a(new p_2<>(e)); }
}
