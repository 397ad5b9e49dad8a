// Stand-in: kotlin.Unit under the obfuscated name zn.m_2 (INSTANCE renamed a); kotlin.Unit is final, so this is its like.
package zn;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {}

}
