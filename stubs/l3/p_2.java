// Stand-in: Play Billing's query timeout under the obfuscated name l3.p_2 (listener, kind): answers SERVICE_DISCONNECTED with no products.
package l3;

import com.android.billingclient.api.ProductDetailsResponseListener;

public final class p_2 implements Runnable {
    private final ProductDetailsResponseListener listener;

    public p_2(ProductDetailsResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.b(z_2.j, w6.b_2.e);
    }
}
