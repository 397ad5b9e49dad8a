// Stand-in: RxJava 3 CompletableFromSingle under the obfuscated name hn.k_2; hands on to io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle.
package hn;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle;

public final class k_2<T> extends zm.b_2.W {
    public k_2(SingleSource<T> s) { super(new CompletableFromSingle<>(s)); }
}
