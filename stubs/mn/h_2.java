// Stand-in: RxJava 3 SingleDoOnError under the obfuscated name mn.h_2; hands on to io.reactivex.rxjava3.internal.operators.single.SingleDoOnError.
package mn;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;

public final class h_2<T> extends zm.u_2.W<T> {
    public h_2(SingleSource<T> s, Consumer<? super Throwable> c) { super(new SingleDoOnError<>(s, c)); }
}
