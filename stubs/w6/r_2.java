// Stand-in: Play Billing's internal ImmutableList under the obfuscated name w6.r_2.
package w6;

public abstract class r_2<E> extends java.util.AbstractList<E> {
}
