/*
 * Holds four values of independent types. The fields are final, but the objects they point to can
 * still change.
 */
package tuples;

/** Four values together. */
public final class Quadruple<A, B, C, D> {
    public final A first;
    public final B second;
    public final C third;
    public final D fourth;

    public Quadruple(A first, B second, C third, D fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
