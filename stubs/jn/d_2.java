// Stand-in: RxJava 3 MaybeJust under the obfuscated name jn.d_2; hands on to io.reactivex.rxjava3.core.Maybe.just.
package jn;

import io.reactivex.rxjava3.core.Maybe;

public final class d_2<T> extends d9.a_2.W<T> {
    public d_2(T v) { super(Maybe.just(v)); }
}
