// Stand-in: RxJava 3 MaybeOnSubscribe under the obfuscated name zm.k_2 (subscribe named d); hands on to io.reactivex.rxjava3.core.MaybeOnSubscribe.
package zm;

import io.reactivex.rxjava3.core.*;

public interface k_2<T> extends MaybeOnSubscribe<T> {
    void d(j_2<T> e) throws Throwable;
    @Override default void subscribe(MaybeEmitter<T> e) throws Throwable { d(new j_2<>(e)); }
}
