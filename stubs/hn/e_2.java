// Stand-in: RxJava 3 CompletableEmpty under the obfuscated name hn.e_2 (a its instance); hands on to io.reactivex.rxjava3.core.Completable.complete().
package hn;

import io.reactivex.rxjava3.core.Completable;

public final class e_2 {
    public static final zm.b_2 a = new zm.b_2.W(Completable.complete());
}
