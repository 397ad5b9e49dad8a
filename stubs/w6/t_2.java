// Stand-in: Play Billing's internal empty ImmutableList under the obfuscated name w6.t_2 (b = the empty list).
package w6;

public final class t_2 extends r_2<Object> {
    public static final t_2 b = new t_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
