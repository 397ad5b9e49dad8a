// Stand-in: Play Billing's ProductDetails under the obfuscated name l3.h_2 (c = productId).
package l3;

public final class h_2 {
    public final String c;

    public h_2(String productId) {
        c = productId;
    }
}
