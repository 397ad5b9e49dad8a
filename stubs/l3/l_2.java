// Stand-in: Google Play Billing's QueryPurchasesParams under the obfuscated name l3.l_2 (a = product type; a_2 its Builder).
package l3;

public final class l_2 {
    public final String a;

    public l_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
