package m8;

/** Three values together (a, b, c). */
public final class e0_2<A, B, C> {
    public final A a;
    public final B b;
    public final C c;

    public e0_2(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
