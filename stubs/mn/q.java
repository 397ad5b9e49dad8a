// Stand-in: RxJava 3 SingleMap under the obfuscated name mn.q; hands on to io.reactivex.rxjava3.internal.operators.single.SingleMap.
package mn;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

public final class q<T, R> extends zm.u_2.W<R> {
    public q(SingleSource<? extends T> s, Function<? super T, ? extends R> f) { super(new SingleMap<>(s, f)); }
}
