// Stand-in: kotlin.Pair under the renamed name zn.Pair (also zn.h_2) with first/second renamed a/b; kotlin.Pair is final, so this is its like.
package zn;

import java.util.Objects;

public class Pair<A, B> {
    public final A a;
    public final B b;

    public Pair(A a, B b) { this.a = a; this.b = b; }
    public A getFirst() { return a; }
    public B getSecond() { return b; }

    @Override public boolean equals(Object o) { return o instanceof Pair && Objects.equals(a, ((Pair<?, ?>) o).a) && Objects.equals(b, ((Pair<?, ?>) o).b); }
    @Override public int hashCode() { return Objects.hashCode(a) * 31 + Objects.hashCode(b); }
}
