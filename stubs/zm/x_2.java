// Stand-in: RxJava 3 SingleOnSubscribe under the obfuscated name zm.x_2 (subscribe named k); hands on to io.reactivex.rxjava3.core.SingleOnSubscribe.
package zm;

import io.reactivex.rxjava3.core.*;

public interface x_2<T> extends SingleOnSubscribe<T> {
    void k(v_2<T> e) throws Throwable;
    @Override default void subscribe(SingleEmitter<T> e) throws Throwable { k(new mn.b_2.a_2<>(e)); }
}
