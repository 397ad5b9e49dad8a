// Stand-in: RxJava 3 Functions under the obfuscated name en.a_2 (c EMPTY_ACTION, d empty consumer, c_2 Function4 over an array); hands on to io.reactivex.rxjava3.internal.functions.Functions.
package en;

import io.reactivex.rxjava3.functions.*;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class a_2 {
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Object> d = Functions.emptyConsumer();
    public static final class c_2<A, B, C, D, R> implements Function<Object[], R> {
        final Function<Object[], R> f;
        public c_2(Function4<A, B, C, D, R> f) { this.f = Functions.toFunction(f); }
        @Override public R apply(Object[] a) throws Throwable { return f.apply(a); }
    }
}
