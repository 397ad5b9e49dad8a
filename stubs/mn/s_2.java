// Stand-in: RxJava 3 SingleOnErrorReturn under the obfuscated name mn.s_2; hands on to io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn.
package mn;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;

public final class s_2<T> extends zm.u_2.W<T> {
    public s_2(SingleSource<? extends T> s, Function<? super Throwable, ? extends T> f, T v) { super(new SingleOnErrorReturn<>(s, f, v)); }
}
