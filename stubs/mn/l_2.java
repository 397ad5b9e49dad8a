// Stand-in: RxJava 3 SingleFlatMap under the obfuscated name mn.l_2; hands on to io.reactivex.rxjava3.internal.operators.single.SingleFlatMap.
package mn;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

public final class l_2<T, R> extends zm.u_2.W<R> {
    public l_2(SingleSource<? extends T> s, Function<? super T, ? extends SingleSource<? extends R>> f) { super(new SingleFlatMap<>(s, f)); }
}
