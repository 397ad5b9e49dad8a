// Stand-in: RxJava 3 MaybeCreate under the obfuscated name jn.c_2; hands on to io.reactivex.rxjava3.core.Maybe.create.
package jn;

import io.reactivex.rxjava3.core.Maybe;

public final class c_2<T> extends d9.a_2.W<T> {
    public c_2(zm.k_2<T> s) { super(Maybe.create(s)); }
}
