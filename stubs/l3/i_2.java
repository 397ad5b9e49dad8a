// Stand-in: Google Play Billing's ProductDetailsResponseListener under the obfuscated name l3.i_2 (onProductDetailsResponse named e).
package l3;

import java.util.List;

public interface i_2 {
    void e(f_2 billingResult, List productDetails);
}
