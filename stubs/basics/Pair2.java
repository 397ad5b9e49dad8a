// Stand-in: kotlin.Pair under the renamed name basics.Pair2 (properties as fields first/second); a zn.Pair, so values pass between both.
package basics;

public final class Pair2<A, B> extends zn.Pair<A, B> {
    public final A first;
    public final B second;

    public Pair2(A first, B second) { super(first, second); this.first = first; this.second = second; }
}
