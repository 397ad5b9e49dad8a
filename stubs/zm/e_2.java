// Stand-in: RxJava 3 CompletableOnSubscribe under the obfuscated name zm.e_2 (subscribe named a); hands on to io.reactivex.rxjava3.core.CompletableOnSubscribe.
package zm;

import io.reactivex.rxjava3.core.*;

public interface e_2 extends CompletableOnSubscribe {
    void a(c_2 e) throws Exception;
    @Override default void subscribe(CompletableEmitter e) throws Throwable { a(new hn.c_2.a_2(e)); }
}
