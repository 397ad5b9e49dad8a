// Stand-in: Play Billing's product details query under the obfuscated name l3.s_2 (client, product type, listener);
// no Play Store runs here, so it answers the client's result with no products.
package l3;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.concurrent.Callable;

public final class s_2 implements Callable<Object> {
    private final c_2 client;
    private final ProductDetailsResponseListener listener;

    public s_2(c_2 client, String productType, ProductDetailsResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.b(client.i(), w6.b_2.e);
        return null;
    }
}
