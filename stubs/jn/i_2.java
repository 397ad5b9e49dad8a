// Stand-in: RxJava 3 MaybeToSingle under the obfuscated name jn.i_2; hands on to io.reactivex.rxjava3.core.Maybe.toSingle.
package jn;

import io.reactivex.rxjava3.core.*;

public final class i_2<T> extends zm.u_2.W<T> {
    public i_2(MaybeSource<T> s) { super(Maybe.wrap(s).toSingle()); }
}
