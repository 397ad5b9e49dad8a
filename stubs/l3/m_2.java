// Stand-in: Google Play Billing's QueryPurchaseHistoryParams under the obfuscated name l3.m_2 (a = product type; a_2 its Builder).
package l3;

public final class m_2 {
    public final String a;

    public m_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
