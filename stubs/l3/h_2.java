// Stand-in: Google Play Billing's ProductDetails under the obfuscated name l3.h_2 (c = product id). The stand-in store makes one for each product asked of it.
package l3;

public final class h_2 {
    public final String c;

    public h_2(String productId) {
        this.c = productId;
    }
}
