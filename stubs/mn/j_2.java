// Stand-in: RxJava 3 SingleDoOnSuccess under the obfuscated name mn.j_2; hands on to io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess.
package mn;

import io.reactivex.rxjava3.core.*;
import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;

public final class j_2<T> extends zm.u_2.W<T> {
    public j_2(SingleSource<T> s, Consumer<? super T> c) { super(new SingleDoOnSuccess<>(s, c)); }
}
