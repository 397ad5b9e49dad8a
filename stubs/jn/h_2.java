// Stand-in: RxJava 3 MaybeSwitchIfEmpty under the obfuscated name jn.h_2; hands on to io.reactivex.rxjava3.core.Maybe.switchIfEmpty.
package jn;

import io.reactivex.rxjava3.core.*;

public final class h_2<T> extends d9.a_2.W<T> {
    public h_2(MaybeSource<T> s, MaybeSource<? extends T> o) { super(Maybe.wrap(s).switchIfEmpty(o)); }
}
