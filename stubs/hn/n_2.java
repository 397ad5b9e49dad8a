// Stand-in: RxJava 3 CompletableOnErrorComplete under the obfuscated name hn.n_2; hands on to io.reactivex.rxjava3.core.Completable.onErrorComplete().
package hn;

import io.reactivex.rxjava3.core.*;

public final class n_2 extends zm.b_2.W {
    public n_2(CompletableSource s) { super(Completable.wrap(s).onErrorComplete()); }
}
