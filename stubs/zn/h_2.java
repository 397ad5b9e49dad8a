// Stand-in: kotlin.Pair under the obfuscated name zn.h_2; the members are zn.Pair's.
package zn;

public final class h_2<A, B> extends Pair<A, B> {
    public h_2(A a, B b) { super(a, b); }
}
