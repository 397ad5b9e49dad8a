// Stand-in: RxJava 3 MaybeOnErrorComplete under the obfuscated name jn.f_2; hands on to io.reactivex.rxjava3.core.Maybe.onErrorComplete.
package jn;

import io.reactivex.rxjava3.core.*;

public final class f_2<T> extends d9.a_2.W<T> {
    public f_2(MaybeSource<T> s) { super(Maybe.wrap(s).onErrorComplete()); }
}
