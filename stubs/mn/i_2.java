// Stand-in: RxJava 3 SingleDoOnSubscribe under the obfuscated name mn.i_2; hands on to io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe.
package mn;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;

public final class i_2<T> extends zm.u_2.W<T> {
    public i_2(SingleSource<T> s, Consumer<? super Disposable> c) { super(new SingleDoOnSubscribe<>(s, c)); }
}
