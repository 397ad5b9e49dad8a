// Stand-in: RxJava 3 MaybeSubscribeOn under the obfuscated name jn.g_2; hands on to io.reactivex.rxjava3.core.Maybe.subscribeOn.
package jn;

import io.reactivex.rxjava3.core.*;

public final class g_2<T> extends d9.a_2.W<T> {
    public g_2(MaybeSource<T> s, Scheduler c) { super(Maybe.wrap(s).subscribeOn(c)); }
}
